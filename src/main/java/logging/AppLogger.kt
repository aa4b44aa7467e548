package logging

import android.util.Log

/**
 * The app's debug logger (minimal: the form JalvenexDb calls; the start area owns the full one).
 */
object AppLogger {
    fun e(t: Throwable, message: String) {
        Log.e("Jalvenex", message, t)
    }
}

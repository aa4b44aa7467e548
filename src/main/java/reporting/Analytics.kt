package reporting

import android.util.Log

/**
 * Crash reporting (minimal: the form JalvenexDb calls; the start area owns the full one).
 */
class Analytics private constructor() {
    fun start(t: Throwable) {
        Log.w("Analytics", "exception recorded", t)
    }

    companion object {
        private val instance = Analytics()

        @JvmStatic
        fun getInstance(): Analytics = instance
    }
}

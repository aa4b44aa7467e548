package logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * The release log tree: debug and verbose messages are dropped; the rest go to the crash
 * reporter's log, and errors with a throwable are recorded as non-fatal reports.
 */
class ProdLogTree : Timber.Tree() {
    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.INFO

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log(message)
        if (t != null && priority >= Log.ERROR) crashlytics.recordException(t)
    }
}

package reporting

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's crash-reporting facade over Firebase Crashlytics: messages go to the report log,
 * throwables (or error messages) are recorded as non-fatal reports. One shared instance per
 * process, reached as `instance`, `instance()`, `getInstance()`, `get()`, `crashlytics()` or
 * `crashReporter()`.
 */
class Analytics private constructor(private val crashlytics: FirebaseCrashlytics) {

    fun log(message: String?) = crashlytics.log(message.toString())
    fun logMessage(message: String?) = log(message)
    fun logLogin(message: String?) = log(message)
    fun logError(message: String?) = log("E/$message")
    fun logWarning(message: String?) = log("W/$message")
    /** A failed request for a random display name; reported as a warning. */
    fun logRandomName(message: String?) = logWarning(message)
    fun setUserProperty(value: String) = crashlytics.setCustomKey("user_property", value)

    fun recordException(t: Throwable?) {
        if (t != null) crashlytics.recordException(t)
    }

    fun recordException(message: String?) = recordException(Exception(message))
    fun logException(t: Throwable?) = recordException(t)
    fun crashlytics(t: Throwable?) = recordException(t)
    fun start(t: Throwable?) = recordException(t)

    companion object {
        @get:JvmName("shared")
        val instance: Analytics by lazy { Analytics(FirebaseCrashlytics.getInstance()) }

        @JvmStatic fun instance(): Analytics = instance
        @JvmStatic fun getInstance(): Analytics = instance
        @JvmStatic fun get(): Analytics = instance
        @JvmStatic fun crashlytics(): Analytics = instance
        @JvmStatic fun crashReporter(): Analytics = instance
    }
}

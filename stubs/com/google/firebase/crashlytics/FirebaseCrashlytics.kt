// Stand-in for Firebase Crashlytics (not served here): writes this process's crash-report log,
// non-fatal exceptions, user id and custom keys to the Android log.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun recordException(throwable: Throwable) {
        Log.w(TAG, "non-fatal", throwable)
    }

    fun setUserId(id: String) {
        Log.i(TAG, "user id $id")
    }

    fun setCustomKey(key: String, value: String) {
        Log.i(TAG, "$key = $value")
    }

    /** Reports go to the Android log either way. */
    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {}

    companion object {
        private const val TAG = "Crashlytics"
        private val shared by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = shared
    }
}

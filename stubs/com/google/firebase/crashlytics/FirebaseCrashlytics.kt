// Stand-in for Firebase Crashlytics (not served here): keeps this process's crash-report log,
// non-fatal exceptions, user id and custom keys in memory and writes them to the Android log.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    val logs = mutableListOf<String>()
    val exceptions = mutableListOf<Throwable>()
    val customKeys = mutableMapOf<String, String>()
    var userId: String? = null
        private set
    var collectionEnabled = true
        private set

    fun log(message: String) {
        logs += message
        Log.i(TAG, message)
    }

    fun recordException(throwable: Throwable) {
        exceptions += throwable
        Log.w(TAG, "non-fatal", throwable)
    }

    fun setUserId(id: String) {
        userId = id
    }

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    companion object {
        private const val TAG = "Crashlytics"
        private val shared by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = shared
    }
}

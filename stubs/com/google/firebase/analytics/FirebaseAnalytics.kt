// Stand-in for Firebase Analytics (not served here): one instance per process that keeps the
// logged events, user properties and screens in memory.
package com.google.firebase.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    val events = mutableListOf<Pair<String, Bundle?>>()
    val userProperties = mutableMapOf<String, String?>()
    var currentScreen: String? = null
        private set
    var collectionEnabled = true
        private set

    fun logEvent(name: String, params: Bundle?) {
        if (collectionEnabled) events += name to params
    }

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun setCurrentScreen(activity: Activity, screenName: String?, screenClassOverride: String?) {
        currentScreen = screenName
    }

    companion object {
        internal val instance by lazy { FirebaseAnalytics() }

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}

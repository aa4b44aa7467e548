// Stand-in for the CleverTap SDK's ActivityLifecycleCallback (not served here): registers
// callbacks that record the activity the app is in.
package com.clevertap.android.sdk

import android.app.Activity
import android.app.Application
import android.os.Bundle

object ActivityLifecycleCallback {
    var currentActivity: Activity? = null
        private set

    @JvmStatic
    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) { currentActivity = activity }
            override fun onActivityPaused(activity: Activity) { if (currentActivity === activity) currentActivity = null }
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}

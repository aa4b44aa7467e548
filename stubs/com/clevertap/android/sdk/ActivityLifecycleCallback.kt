// Stand-in for the CleverTap SDK's ActivityLifecycleCallback (not served here): the app only
// registers it, and nothing here reads the activity it is in, so registering records nothing.
package com.clevertap.android.sdk

import android.app.Application

object ActivityLifecycleCallback {
    @JvmStatic
    fun register(application: Application) {}
}

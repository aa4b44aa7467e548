// Stand-in for the Facebook SDK's AppEventsLogger (not served here): activating the app starts
// the SDK with the application's context; no events leave the device.
package com.facebook.appevents

import android.app.Application
import com.facebook.FacebookSdk

object AppEventsLogger {
    @JvmStatic
    fun activateApp(application: Application) {
        FacebookSdk.sdkInitialize(application)
    }
}

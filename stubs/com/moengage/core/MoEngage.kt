// Stand-in for the MoEngage SDK's MoEngage initialiser (not served here): keeps the configuration
// the app was initialised with.
package com.moengage.core

import android.app.Application
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.NotificationConfig

class MoEngage private constructor(val builder: Builder) {

    class Builder(val application: Application, val appId: String) {
        var notificationConfig: NotificationConfig? = null
            private set
        var fcmConfig: FcmConfig? = null
            private set

        fun configureNotificationMetaData(config: NotificationConfig) = apply { notificationConfig = config }
        fun configureFcm(config: FcmConfig) = apply { fcmConfig = config }
        fun build() = MoEngage(this)
    }

    companion object {
        var initialised: MoEngage? = null
            private set

        @JvmStatic
        fun initialise(moEngage: MoEngage) {
            initialised = moEngage
        }
    }
}

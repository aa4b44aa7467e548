// Stand-in for the MoEngage SDK's MoEngage initialiser (not served here): keeps the builder (its
// app id) the app was initialised with.
package com.moengage.core

import android.app.Application
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.NotificationConfig

class MoEngage private constructor(val builder: Builder) {

    class Builder(application: Application, val appId: String) {
        fun configureNotificationMetaData(config: NotificationConfig) = this
        fun configureFcm(config: FcmConfig) = this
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

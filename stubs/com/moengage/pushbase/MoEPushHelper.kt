// Stand-in for the MoEngage SDK's MoEPushHelper (not served here): holds the app's push message
// listener.
package com.moengage.pushbase

import com.moengage.pushbase.push.PushMessageListener

class MoEPushHelper private constructor() {
    var messageListener: PushMessageListener = PushMessageListener()
        private set

    fun setMessageListener(listener: PushMessageListener) {
        messageListener = listener
    }

    companion object {
        private val shared by lazy { MoEPushHelper() }

        @JvmStatic
        fun getInstance(): MoEPushHelper = shared
    }
}

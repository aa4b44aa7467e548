// Stand-in for the MoEngage SDK's PushMessageListener (not served here): the app's hook for the
// push messages the SDK receives; by default a message is only remembered.
package com.moengage.pushbase.push

import android.content.Context
import android.os.Bundle

open class PushMessageListener {
    var lastPayload: Bundle? = null
        private set

    open fun onMessageReceived(context: Context, payload: Bundle) {
        lastPayload = payload
    }
}

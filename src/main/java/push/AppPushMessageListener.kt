package push

import android.content.Context
import android.os.Bundle
import com.moengage.pushbase.push.PushMessageListener
import logging.AppLogger

/**
 * The app's MoEngage push message listener: the SDK keeps the message, and its keys are logged.
 */
class AppPushMessageListener : PushMessageListener() {
    override fun onMessageReceived(context: Context, payload: Bundle) {
        super.onMessageReceived(context, payload)
        AppLogger.log("push message received: ${payload.keySet()}")
    }
}

/*
 * Takes incoming push tokens, notifies the registered token listeners on the main thread, and
 * stores a token only when it differs from the stored one. Before comparing, a marker prefix is
 * stripped from the token. When the token changes, the device is registered again, a TOKEN_EVENT
 * is tracked with the registering source, and a moe_p_reg device attribute is set. One lock covers
 * the read, compare and save steps, so concurrent calls cannot both act on the same old token.
 */
package push.token

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.Logger
import com.moengage.core.MoEDispatcher
import com.moengage.core.Properties
import com.moengage.core.internal.utils.StringUtils
import com.moengage.core.model.Attribute
import com.moengage.core.model.AttributeType
import com.moengage.pushbase.push.PushManager

object TokenHandler {

    private val lock = Any()

    /**
     * Saves the push token and tracks a token event if the token
     * is different from the previously stored token.
     */
    fun processToken(context: Context, token: String?, pushRegisteredBy: String) {
        // Null or blank tokens are dropped before any repository access; for example, "  " returns
        // at once.
        if (token == null || token.isBlank()) {
            return
        }

        if (!FirebaseRepositoryProvider.getRepository(context).getFeatureStatus().isSdkEnabled()) {
            Logger.verbose("FCM_5.1.01_TokenHandler processToken() : SDK disabled")
            return
        }

        Logger.verbose("FCM_5.1.01_TokenHandler processToken() : Will try to process push token. Token: $token registered by: $pushRegisteredBy")
        try {
            synchronized(lock) {
                val newFcmToken = getFcmTokenFromRawToken(token)
                // Listeners get the raw token, not the stripped one, and they are notified on
                // every call, whether or not the token changed.
                notifyListeners(token)
                val oldToken = FirebaseRepositoryProvider.getRepository(context).getPushToken()

                val updating = isTokenChanged(oldToken , newFcmToken)
                if (updating) {
                    // The save comes before device registration and event tracking, so a repeat
                    // call with the same token sees it as unchanged.
                    FirebaseRepositoryProvider.getRepository(context).savePushToken(newFcmToken)
                    MoEDispatcher.getInstance(context).getDeviceAddHandler().registerDevice(context)
                    trackTokenEvent(pushRegisteredBy, context)
                }

                Logger.verbose("FCM_5.1.01_TokenHandler processToken() oldId: = $oldToken token = $newFcmToken --updating[true/false]: $updating")
            }
        } catch (e: Exception) {
            Logger.error("FCM_5.1.01_TokenHandler processToken() : Exception ", e)
        }
    }

    /**
     * Returns true only if the new token is non-empty and either nothing was stored or it differs.
     * For example, old null and new "abc" gives true, while old "abc" and new "abc" gives false.
     */
    private fun isTokenChanged(oldToken: String?, newFcmToken: String) : Boolean {
        return !StringUtils.isEmpty(newFcmToken) && (StringUtils.isEmpty(oldToken) || newFcmToken != oldToken)
    }

    /**
     * If the token contains the "|ID|" marker, strips its first 7 characters.
     *
     * @param rawToken token as received
     * @return the token without the prefix
     */
    private fun getFcmTokenFromRawToken(rawToken: String): String {
        var newFcmToken = rawToken
        if (!StringUtils.isEmpty(rawToken) && newFcmToken.contains("|ID|")) {
            newFcmToken = newFcmToken.substring(7)
        }
        return newFcmToken
    }

    /**
     * Notifies the registered push token listeners about the new token on the main thread.
     */
    private fun notifyListeners(token: String) {
        val listenerNotifier = ListenerNotifier(token)
        // Posting to the main looper runs the listeners asynchronously, so processToken does not
        // wait for them.
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post(listenerNotifier)
    }

    private fun trackDeviceAttributeForRegistration(context: Context, registeredBy: String?) {
        // Failures here are only logged, so they cannot undo the TOKEN_EVENT that was already
        // sent.
        try {
            val cosineAttributeTracker = MoEDispatcher.getInstance(context)
            cosineAttributeTracker.setDeviceAttribute(Attribute("moe_p_reg", registeredBy, AttributeType.DEVICE))
        } catch (e: Exception) {
            Logger.error("FCM_5.1.01_TokenHandler trackDeviceAttributeForRegistration() : ", e)
        }

    }

    private fun trackTokenEvent(registeredBy: String, context: Context) {
        val eventParams = Properties()
        eventParams.addAttribute("registered_by", registeredBy)
        eventParams.prepare()
        // The event is reached only when the token changed, and the same registeredBy value then
        // becomes the moe_p_reg attribute.
        MoEHelper.getInstance(context).trackEvent("TOKEN_EVENT", eventParams)
        trackDeviceAttributeForRegistration(context, registeredBy)
    }

    /**
     * Each listener call has its own try, so one listener that throws does not stop the rest. The
     * outer try covers fetching the listener registry.
     */
    private class ListenerNotifier(private val token: String) : Runnable {
        override fun run() {
            try {
                val listeners = PushManager.getListenerRegistry().getTokenListeners()
                for (listener in listeners) {
                    try {
                        listener.onTokenReceived(token)
                    } catch (e: Exception) {
                        Logger.error("FCM_5.1.01_TokenHandler notifyListeners() : ", e)
                    }
                }
            } catch (e: Exception) {
                Logger.error("FCM_5.1.01_TokenHandler notifyListeners() : ", e)
            }

        }
    }

}

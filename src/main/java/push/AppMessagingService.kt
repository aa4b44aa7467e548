package push

import com.google.firebase.messaging.FirebaseMessagingService
import push.token.TokenHandler

/** The push-token service: each new token goes to MoEngage through TokenHandler. */
class AppMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        TokenHandler.processToken(applicationContext, token, "FCM")
    }
}

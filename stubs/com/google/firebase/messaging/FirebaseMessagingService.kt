// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (Firebase is not served here):
// the service the app extends to hear of new push tokens; nothing connects to a server.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}

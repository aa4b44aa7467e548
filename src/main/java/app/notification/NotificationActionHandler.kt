/*
 * Cancels a posted notification once one of its actions fires, reading the action id, auto-cancel
 * flag and notification id from the intent's extras. Nothing happens when the intent or its extras
 * are null.
 */
package app.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.util.Log

object NotificationActionHandler {

    fun dismissNotification(intent: Intent?, applicationContext: Context) {
        if (intent != null) {
            val bundle = intent.getExtras()
            if (bundle != null) {
                val actionId = bundle.getString("actionId")
                var autoCancel = true
                // -1 means no id was given, so when no actionId extra is present the notification
                // is never cancelled.
                var notificationId = -1
                if (actionId != null) {
                    Log.d("ACTION_ID", actionId)
                    autoCancel = bundle.getBoolean("autoCancel", true)
                    notificationId = bundle.getInt("notificationId", -1)
                }
                val pt_dismiss_on_click = intent.getExtras()!!.getString("pt_dismiss_on_click", "")
                // Cancels only when auto-cancel is on, an id is present and pt_dismiss_on_click is
                // missing or empty.
                if (autoCancel && notificationId > -1 && pt_dismiss_on_click.isNullOrEmpty()) {
                    val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    manager.cancel(notificationId)
                }
            }
        }
    }
}

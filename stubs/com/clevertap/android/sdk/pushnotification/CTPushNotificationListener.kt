// Stand-in for the CleverTap SDK's CTPushNotificationListener (not served here).
package com.clevertap.android.sdk.pushnotification

import java.util.HashMap

interface CTPushNotificationListener {
    fun onNotificationClickedPayloadReceived(payload: HashMap<String, Any>?)
}

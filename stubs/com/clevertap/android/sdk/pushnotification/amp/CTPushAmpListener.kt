// Stand-in for the CleverTap SDK's CTPushAmpListener (not served here).
package com.clevertap.android.sdk.pushnotification.amp

import android.os.Bundle

interface CTPushAmpListener {
    fun onPushAmpPayloadReceived(extras: Bundle?)
}

// Stand-in for the CleverTap SDK's SyncListener (not served here).
package com.clevertap.android.sdk

import org.json.JSONObject

interface SyncListener {
    fun profileDataUpdated(updates: JSONObject?)
    fun profileDidInitialize(cleverTapID: String?)
}

// Stand-in for the CleverTap SDK's CTInboxListener (not served here).
package com.clevertap.android.sdk

interface CTInboxListener {
    fun inboxDidInitialize()
    fun inboxMessagesDidUpdate()
}

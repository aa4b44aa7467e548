// Stand-in for the MoEngage SDK's push-token listener (not served here).
package com.moengage.pushbase.listener

fun interface TokenAvailableListener {
    fun onTokenReceived(token: String)
}

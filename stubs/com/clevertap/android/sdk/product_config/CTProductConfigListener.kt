// Stand-in for the CleverTap SDK's CTProductConfigListener (not served here).
package com.clevertap.android.sdk.product_config

interface CTProductConfigListener {
    fun onInit()
    fun onFetched()
    fun onActivated()
}

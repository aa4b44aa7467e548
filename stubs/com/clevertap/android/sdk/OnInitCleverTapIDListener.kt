// Stand-in for the CleverTap SDK's OnInitCleverTapIDListener (not served here).
package com.clevertap.android.sdk

interface OnInitCleverTapIDListener {
    fun onInitCleverTapID(cleverTapID: String?)
}

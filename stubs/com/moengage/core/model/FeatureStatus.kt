// Stand-in for the MoEngage SDK's FeatureStatus (not served here).
package com.moengage.core.model

class FeatureStatus(private val sdkEnabled: Boolean) {
    fun isSdkEnabled() = sdkEnabled
}

// Stand-in for the CleverTap SDK's CTFeatureFlagsListener (not served here).
package com.clevertap.android.sdk.featureFlags

interface CTFeatureFlagsListener {
    fun featureFlagsUpdated()
}

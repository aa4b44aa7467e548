// Stand-in for the CleverTap SDK's DisplayUnitListener (not served here).
package com.clevertap.android.sdk.displayunits

import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit

interface DisplayUnitListener {
    fun onDisplayUnitsLoaded(units: ArrayList<CleverTapDisplayUnit>?)
}

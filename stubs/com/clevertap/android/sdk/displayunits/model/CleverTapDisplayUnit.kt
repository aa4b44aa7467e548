// Stand-in for the CleverTap SDK's CleverTapDisplayUnit (not served here): one native display unit.
package com.clevertap.android.sdk.displayunits.model

class CleverTapDisplayUnit(val unitID: String?)

// Stand-in for the MoEngage SDK's NotificationConfig (not served here).
package com.moengage.core.config

class NotificationConfig(
    val smallIcon: Int, val largeIcon: Int, val notificationColor: Int, val tone: String?,
    val isMultipleNotificationInDrawerEnabled: Boolean, val isBuildingBackStackEnabled: Boolean,
    val isLargeIconDisplayEnabled: Boolean
)

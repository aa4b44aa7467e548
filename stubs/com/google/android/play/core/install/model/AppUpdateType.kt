// Stand-in for Play Core's update types (Play Core is not served here).
package com.google.android.play.core.install.model

object AppUpdateType {
    const val FLEXIBLE = 0
    const val IMMEDIATE = 1
}

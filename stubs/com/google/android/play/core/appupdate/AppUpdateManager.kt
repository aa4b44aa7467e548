// Stand-in for Play Core's in-app update API (Play Core and the Play Store are not here): the
// store never offers an update, so the update flow is never started.
package com.google.android.play.core.appupdate

import android.app.Activity
import android.content.Context
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.Task

/** What the store knows of this app's updates: here, always that none is available. */
class AppUpdateInfo internal constructor(private val versionCode: Int) {
    fun updateAvailability(): Int = UpdateAvailability.UPDATE_NOT_AVAILABLE
    fun isUpdateTypeAllowed(type: Int): Boolean = false
    fun availableVersionCode(): Int = versionCode
    fun installStatus(): Int = 0
}

class AppUpdateManager internal constructor(private val context: Context) {
    val appUpdateInfo: Task<AppUpdateInfo>
        get() = Task(AppUpdateInfo(context.packageManager.getPackageInfo(context.packageName, 0).versionCode))

    /** Starts no flow: there is never an update to install. */
    fun startUpdateFlowForResult(info: AppUpdateInfo, type: Int, activity: Activity, requestCode: Int): Boolean = false
}

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context) = AppUpdateManager(context)
}

package permissions

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import permissionutil.PermissionAnswer
import permissionutil.PermissionOptions
import permissionutil.PermissionResult

/**
 * Asks for runtime permissions and hands the sorted answers to a callback: granted, refused with a
 * rationale to show, or refused for good. Permissions already granted are not asked for again.
 */
object PermissionHelper {

    fun with(options: PermissionOptions): Request = Request(options)

    class Request(private val options: PermissionOptions) {

        /**
         * Asks [activity] for [permissions]; [callback] runs on the main thread with the answers,
         * at once when nothing needs asking, else when the user has answered the system dialog.
         */
        fun request(
            activity: ComponentActivity,
            vararg permissions: String,
            requestCode: Int,
            callback: (PermissionResult) -> Unit
        ) {
            val asked = permissions.toList()
            val pending = asked.filter { !isGranted(activity, it) }
            if (pending.isEmpty()) {
                callback(PermissionResult(requestCode, asked, asked.associateWith { PermissionAnswer.GRANTED }))
                return
            }
            if (options.explainFirst) {
                val explain = pending.filter { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
                if (explain.isNotEmpty()) {
                    val answers = (asked - pending.toSet()).associateWith { PermissionAnswer.GRANTED } +
                        explain.associateWith { PermissionAnswer.RATIONALE }
                    callback(PermissionResult(requestCode, asked, answers))
                    return
                }
            }
            var launcher: ActivityResultLauncher<Array<String>>? = null
            launcher = activity.activityResultRegistry.register(
                "permissions-$requestCode",
                ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                launcher?.unregister()
                callback(PermissionResult(requestCode, asked, asked.associateWith { answer(activity, it, result[it]) }))
            }
            launcher.launch(pending.toTypedArray())
        }

        private fun answer(activity: ComponentActivity, permission: String, granted: Boolean?): PermissionAnswer = when {
            granted == true || isGranted(activity, permission) -> PermissionAnswer.GRANTED
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) -> PermissionAnswer.RATIONALE
            else -> PermissionAnswer.DENIED
        }

        private fun isGranted(activity: ComponentActivity, permission: String) =
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }
}

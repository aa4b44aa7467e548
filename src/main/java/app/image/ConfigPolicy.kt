package app.image

import android.os.Build
import app.imageloader.ErrorLogger
import coil.size.Size

/**
 * Decides whether a hardware bitmap may be allocated: only on the SDK levels that have them.
 */
class ConfigPolicy {
    fun allowHardware(size: Size, logger: ErrorLogger?): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}

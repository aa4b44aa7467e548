package app.imageloader

import android.graphics.Bitmap
import android.os.Build

object BitmapConfigs {
    /** True for [Bitmap.Config.HARDWARE] on the SDK levels that have it. */
    @JvmStatic
    fun isHardware(config: Bitmap.Config): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE
}

package app.options

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import app.params.Precision
import coil.request.CachePolicy
import coil.request.Parameters
import coil.size.Scale
import okhttp3.Headers

/**
 * The settings one image load is decoded with.
 */
data class Options(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val scale: Scale,
    val allowInexactSize: Boolean,
    val allowRgb565: Boolean,
    val premultipliedAlpha: Boolean,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy,
    val headers: Headers,
    val tags: Parameters,
    val precision: Precision
)

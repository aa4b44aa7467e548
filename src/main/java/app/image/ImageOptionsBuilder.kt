package app.image

import android.graphics.Bitmap
import android.os.Build
import androidx.core.view.ViewCompat
import app.imageloader.BitmapConfigs
import app.imageloader.ErrorLogger
import app.imageloader.RequestUtils
import app.options.Options
import coil.request.ErrorResult
import coil.request.ImageRequest
import app.params.Precision
import coil.size.Size
import coil.request.NullRequestDataException
import coil.target.ViewTarget

/**
 * The configuration policy is fixed when the builder is created and shared by every request it
 * handles.
 */
class ImageOptionsBuilder(private val imageLoader: ErrorLogger) {
    private val configPolicy: ConfigPolicy = ConfigPolicy()

    /** Return 'true' if the pair of [request] and [size] are valid. */
    private fun isConfigAndSizeValid(request: ImageRequest, size: Size) =
            isConfigAllowed(request, request.bitmapConfig) && configPolicy.allowHardware(size, imageLoader)

    /** Return 'true' if [request] has no transformations or its config is one of [supportedConfigs]. */
    private fun isConfigSupported(request: ImageRequest) =
            request.transformations.isEmpty() || request.bitmapConfig in supportedConfigs

    /** Create the default error result. */
    fun createErrorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
        // A NullRequestDataException takes its drawable from request.fallback; every other
        // throwable takes it from request.error.
        return ErrorResult(
            drawable = if (throwable is NullRequestDataException) request.fallback else request.error,
            request = request,
            throwable = throwable
        )
    }

    /** Return 'true' if [requestedConfig] can be used for [request]. */
    fun isConfigAllowed(request: ImageRequest, requestedConfig: Bitmap.Config): Boolean {
        // A config that BitmapConfigs.d rejects needs no other check and is always allowed.
        if (!BitmapConfigs.isHardware(requestedConfig)) {
            return true
        }
        if (!request.allowHardware) {
            return false
        }
        // An attached view that isn't hardware accelerated can't take this config.
        val target = request.target
        if (target is ViewTarget<*>) {
            val view = target.view
            // The view's hardware acceleration is only checked when ViewCompat.isAttachedToWindow(view) holds.
            if (ViewCompat.isAttachedToWindow(view)) {
                if (!view.isHardwareAccelerated) return false
            }
        }
        return true
    }

    /** Create the [Options] for [request] at [size]. */
    fun createOptions(request: ImageRequest, size: Size, isLowPriority: Boolean): Options {
        // The policy check runs only for supported configs; when either check fails, the config
        // falls back to ARGB_8888.
        val config = if (isConfigSupported(request) && isConfigAndSizeValid(request, size)) {
            request.bitmapConfig
        } else {
            Bitmap.Config.ARGB_8888
        }

        // Precision comes from the request only for low priority loads; otherwise it is always
        // DISABLED.
        val precision = if (isLowPriority) Precision.valueOf(request.precision.name) else Precision.DISABLED

        return Options(
            context = request.context,
            config = config,
            colorSpace = request.colorSpace,
            scale = request.scale,
            allowInexactSize = RequestUtils.allowInexactSize(request),
            allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8,
            premultipliedAlpha = request.premultipliedAlpha,
            diskCachePolicy = request.diskCachePolicy,
            networkCachePolicy = request.networkCachePolicy,
            headers = request.headers,
            tags = request.parameters,
            precision = precision
        )
    }

    companion object {
        @JvmField
        val supportedConfigs: Array<Bitmap.Config> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
        } else {
            arrayOf(Bitmap.Config.ARGB_8888)
        }
    }
}

package app.image

import android.graphics.Bitmap
import android.os.Build
import androidx.core.view.b0_2
import app.imageloader.BitmapConfigs
import app.imageloader.ErrorLogger
import app.imageloader.RequestUtils
import app.options.Options
import app.params.ErrorResult
import app.params.ImageRequest
import app.params.Precision
import app.size.Size
import coil.request.NullRequestDataException
import ui.target.ViewTarget

/**
 * The configuration policy is fixed when the builder is created and shared by every request it
 * handles.
 */
class ImageOptionsBuilder(private val imageLoader: ErrorLogger) {
    private val configPolicy: ConfigPolicy = ConfigPolicy.a()

    /** Return 'true' if the pair of [request] and [size] are valid. */
    private fun isConfigAndSizeValid(request: ImageRequest, size: Size) =
            isConfigAllowed(request, request.i()) && configPolicy.a(size, imageLoader)

    /** Return 'true' if [request] has no I() entries or its config is one of [supportedConfigs]. */
    private fun isConfigSupported(request: ImageRequest) =
            request.I().isEmpty() || request.i() in supportedConfigs

    /** Create the default error result. */
    fun createErrorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
        // A NullRequestDataException takes its drawable from request.s(); every other throwable
        // takes it from request.r().
        return ErrorResult(
            drawable = if (throwable is NullRequestDataException) request.s() else request.r(),
            request = request,
            throwable = throwable
        )
    }

    /** Return 'true' if [requestedConfig] can be used for [request]. */
    fun isConfigAllowed(request: ImageRequest, requestedConfig: Bitmap.Config): Boolean {
        // A config that BitmapConfigs.d rejects needs no other check and is always allowed.
        if (!BitmapConfigs.d(requestedConfig)) {
            return true
        }
        if (!request.g()) {
            return false
        }
        // An attached view that isn't hardware accelerated can't take this config.
        val target = request.H()
        if (target is ViewTarget) {
            val view = target.view
            // The view's hardware acceleration is only checked when b0_2.T(view) holds.
            if (b0_2.T(view)) {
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
            request.i()
        } else {
            Bitmap.Config.ARGB_8888
        }

        // Precision comes from the request only for low priority loads; otherwise it is always
        // DISABLED.
        val precision = if (isLowPriority) request.z() else Precision.DISABLED

        return Options(
            context = request.k(),
            config = config,
            colorSpace = request.j(),
            scale = request.F(),
            allowInexactSize = RequestUtils.b(request),
            allowRgb565 = request.h() && request.I().isEmpty() && config != Bitmap.Config.ALPHA_8,
            premultipliedAlpha = request.E(),
            diskCachePolicy = request.u(),
            networkCachePolicy = request.A(),
            headers = request.y(),
            tags = request.p(),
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

package app.imageloader

import android.widget.ImageView
import coil.request.ImageRequest
import coil.size.Precision
import coil.target.ViewTarget

object RequestUtils {
    /**
     * Whether the image may come back at another size than requested: never for EXACT, always for
     * INEXACT, and for AUTOMATIC when it is shown in an ImageView, which scales it anyway.
     */
    @JvmStatic
    fun allowInexactSize(request: ImageRequest): Boolean = when (request.precision) {
        Precision.EXACT -> false
        Precision.INEXACT -> true
        Precision.AUTOMATIC -> (request.target as? ViewTarget<*>)?.view is ImageView
    }
}

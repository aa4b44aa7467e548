package app.image

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads artwork from a URL into an image view with Glide. */
object ImageLoader {

    /**
     * Loads [url] into [view], decoded at [width]×[height] when both are known (a view not yet laid
     * out reports 0), cropped to fill the view with [centerCrop] or to a circle with [circleCrop].
     */
    @JvmStatic
    fun loadImage(
        view: ImageView, url: String?, width: Int, height: Int,
        centerCrop: Boolean = false, circleCrop: Boolean = false
    ) {
        var request = Glide.with(view).load(url)
        if (width > 0 && height > 0) request = request.override(width, height)
        if (centerCrop) request = request.centerCrop()
        if (circleCrop) request = request.circleCrop()
        request.into(view)
    }
}

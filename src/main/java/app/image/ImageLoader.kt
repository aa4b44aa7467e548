@file:JvmName("ImageLoader")

package app.image

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGImageView
import java.net.URL

/**
 * Loads [url] into this view with Glide, decoded at [width]×[height] when both are known (a view
 * not yet laid out reports 0), cropped to fill the view with [centerCrop] or to a circle with
 * [circleCrop].
 */
fun ImageView.loadImage(
    url: String?, width: Int = 0, height: Int = 0, centerCrop: Boolean = false, circleCrop: Boolean = false
) {
    var request = Glide.with(this).load(url)
    if (width > 0 && height > 0) request = request.override(width, height)
    if (centerCrop) request = request.centerCrop()
    if (circleCrop) request = request.circleCrop()
    request.into(this)
}

/** Fetches the SVG at [url] off the main thread and shows it; a missing or broken file shows nothing. */
fun SVGImageView.loadSvg(url: String?) {
    if (url.isNullOrEmpty()) return
    Thread {
        val svg = runCatching { URL(url).openStream().use { SVG.getFromInputStream(it) } }.getOrNull()
        if (svg != null) post { setSVG(svg) }
    }.start()
}

/** Loads [url] into [view]; the form that takes the view as its first argument. */
fun loadImage(view: ImageView, url: String?) = view.loadImage(url)

/**
 * Fetches the SVG at [url] off the main thread and shows it in [view] as a picture; a missing or
 * broken file shows nothing.
 */
fun loadSvg(view: ImageView, url: String?) {
    if (url.isNullOrEmpty()) return
    Thread {
        val svg = runCatching { URL(url).openStream().use { SVG.getFromInputStream(it) } }.getOrNull()
        if (svg != null) view.post {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            view.setImageDrawable(PictureDrawable(svg.renderToPicture()))
        }
    }.start()
}

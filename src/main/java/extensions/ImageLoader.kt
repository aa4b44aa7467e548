package extensions

import android.widget.ImageView
import app.image.loadImage

/** Image loading for callers that name the loader: loads [url] into [view]. */
object ImageLoader {
    fun load(view: ImageView, url: String?) = view.loadImage(url)
}

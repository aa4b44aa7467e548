package extensions

import android.widget.ImageView
import app.image.loadImage

/** Loads [url] into this view cropped to a circle. */
fun ImageView.loadCircularImage(url: String?) = loadImage(url, circleCrop = true)

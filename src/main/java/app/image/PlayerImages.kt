package app.image

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads [url] into this view, cropped to a circle when [circleCrop] is set. */
fun ImageView.loadImage(url: String?, circleCrop: Boolean) {
    loadImage(url, 0, 0, centerCrop = false, circleCrop = circleCrop)
}

/**
 * Loads [url] at a small size, so the view's scaling shows it blurred (the player's backdrop).
 */
fun ImageView.loadBlurred(url: String?) {
    Glide.with(this).load(url).override(BLUR_SIZE).centerCrop().into(this)
}

private const val BLUR_SIZE = 16

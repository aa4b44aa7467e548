package extensions

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/** Shows the image at [url] as this view's background; no URL leaves the background as it is. */
fun View.loadBackground(url: String?) {
    if (url.isNullOrEmpty()) return
    Glide.with(this).load(url).into(object : CustomViewTarget<View, Drawable>(this) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.background = resource
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {}

        override fun onResourceCleared(placeholder: Drawable?) {}
    })
}

/** Shows the image at [url] as [view]'s background; the form that takes the view first. */
@JvmName("loadBackgroundOf")
fun loadBackground(view: View, url: String?) = view.loadBackground(url)

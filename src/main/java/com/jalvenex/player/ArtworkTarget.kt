package com.jalvenex.player

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

// Resumes the waiting coroutine with the loaded bitmap.
private class ArtworkTarget(private val continuation: CancellableContinuation<Bitmap?>) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            continuation.resume(resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            continuation.resume(null)
        }

        /**
         * Placeholder changes are ignored, so only onResourceReady and onLoadFailed resume the continuation.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}
    }

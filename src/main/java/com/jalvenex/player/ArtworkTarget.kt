package com.jalvenex.player

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import kotlin.coroutines.resume

// Resumes the waiting coroutine with the loaded bitmap.
private class ArtworkTarget(private val continuation: pp.k_2<Bitmap?>) : l6.c_2<Bitmap>() {
        override fun h(resource: Bitmap, transition: m6.b_2<in Bitmap>?) {
            continuation.resume(resource)
        }

        /**
         * Placeholder changes are ignored, so only h resumes the continuation.
         */
        override fun f(placeholder: Drawable?) {}
    }

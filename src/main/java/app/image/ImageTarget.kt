package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.params.ErrorResult
import app.params.SuccessResult
import ui.target.DrawableTarget

/** All callbacks do nothing by default. */
sealed class ImageTarget {

    open fun specifyImageStart() {}

    open fun specifyImage(image: Drawable?, bitmap: Bitmap?) {}

    open suspend fun onError(result: ErrorResult) {}

    open suspend fun onSuccess(result: SuccessResult) {}

    /**
     * Stays null unless a subclass overrides it, so callers must handle no target.
     */
    open val view: DrawableTarget? get() = null
}

/*
 * A sealed set of image-load callbacks; its subclasses must live in this package and module,
 * overriding only the stages they handle.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import coil.request.ErrorResult
import coil.request.SuccessResult
import coil.target.Target

/** All callbacks do nothing by default. */
sealed class ImageTarget {

    open fun specifyImageStart() {}

    open fun specifyImage(image: Drawable?, bitmap: Bitmap?) {}

    open suspend fun onError(result: ErrorResult) {}

    open suspend fun onSuccess(result: SuccessResult) {}

    /**
     * Stays null unless a subclass supplies its own target.
     */
    open val view: Target? get() = null
}

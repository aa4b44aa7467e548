package extensions

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/** Gives this snackbar an action button labelled with the string [res] that runs [listener] on a tap. */
fun Snackbar.action(@StringRes res: Int, listener: (View) -> Unit) {
    setAction(res, listener)
}

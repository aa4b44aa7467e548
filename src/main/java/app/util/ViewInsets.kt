package app.util

import android.view.View

/** Keeps this view's content clear of a bar [bottomInset] pixels high at the bottom of the screen. */
fun View.applyInsets(bottomInset: Int) {
    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + bottomInset)
}

package com.jalvenex.ui.player.comments

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

/** Hides every progress indicator in this view's tree, keeping their space (INVISIBLE). */
fun View.hideLoading() {
    if (this is ProgressBar) visibility = View.INVISIBLE
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).hideLoading()
}

package com.jalvenex.ui.dashboard

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvenex.run.AppHost

/** The view under [root] that shows [text], once [root] is laid out at a tall phone size (null while none does). */
fun rowText(root: View, text: String): View? {
    root.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(8000, MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 8000)
    return find(root) { it is TextView && it.text.toString() == text }
}

private fun find(view: View, match: (View) -> Boolean): View? = when {
    match(view) -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
    else -> null
}

/** Taps the list row of [root] that shows [text], as a user would: its clickable view. */
fun tapRow(root: View, text: String) {
    var row: View = AppHost.settleUntil { rowText(root, text) }
    while (row.parent !is RecyclerView) row = row.parent as View
    find(row) { it.hasOnClickListeners() }!!.performClick()
}

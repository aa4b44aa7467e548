package com.jalvenex.ui.dashboard

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvenex.run.AppHost

/**
 * The view under [root] that shows [text], once [root] is laid out at a tall phone size (null while none does, and while
 * a list under [root] has changes to lay out or animate: a row that is being replaced takes no taps).
 */
fun rowText(root: View, text: String): View? {
    root.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(8000, MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 8000)
    if (find(root) { it is RecyclerView && (it.isAnimating || it.hasPendingAdapterUpdates()) } != null) return null
    return find(root) { it is TextView && it.text.toString() == text }
}

private fun find(view: View, match: (View) -> Boolean): View? = when {
    match(view) -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
    else -> null
}

/** Taps the list row of [root] that shows [text], as a user would: a touch at the centre of its clickable view. */
fun tapRow(root: View, text: String) {
    var row: View = AppHost.settleUntil { rowText(root, text) }
    while (row.parent !is RecyclerView) row = row.parent as View
    touch(root, find(row) { it.hasOnClickListeners() }!!)
}

/** A finger down and up at the centre of [view], dispatched through the list [root] that [rowText] laid out, once its row is scrolled into sight. */
fun touch(root: View, view: View) {
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    val area = Rect()
    view.getDrawingRect(area)
    (root as ViewGroup).offsetDescendantRectToMyCoords(view, area)
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(time, time, action, area.exactCenterX(), area.exactCenterY(), 0)
        root.dispatchTouchEvent(event)
        event.recycle()
    }
    AppHost.settle()
}

/*
 * Feeds each touch to a GestureDetector whose fling callback measures the move from the down event
 * to the last one. It picks the larger axis and fires a swipe hook only when the distance reaches
 * 100 pixels and the speed reaches 100 pixels per second.
 */
package app.livedata

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * A touch listener that turns flings into swipes: a mainly horizontal fling calls [onSwipeLeft] or
 * [onSwipeRight], a mainly upward one [onSwipeUp]. Subclasses override the swipes they handle.
 */
open class GestureListener(context: Context) : View.OnTouchListener {

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event lets the detector keep the gesture and later report the fling.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val start = e1 ?: return false
            val dx = e2.x - start.x
            val dy = e2.y - start.y
            if (abs(dx) > abs(dy)) {
                if (abs(dx) < SWIPE_DISTANCE || abs(velocityX) < SWIPE_VELOCITY) return false
                if (dx < 0) onSwipeLeft() else onSwipeRight()
            } else {
                // Only upward counts: dy is negative going up, so a rise of 150 gives -dy of 150
                // and passes, while any downward fling fails. A tie between the axes also lands in
                // this branch.
                if (-dy < SWIPE_DISTANCE || abs(velocityY) < SWIPE_VELOCITY) return false
                onSwipeUp()
            }
            return true
        }
    })

    open fun onSwipeLeft() {}

    open fun onSwipeRight() {}

    open fun onSwipeUp() {}

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean = detector.onTouchEvent(event)

    private companion object {
        const val SWIPE_DISTANCE = 100
        const val SWIPE_VELOCITY = 100
    }
}

// Stand-in for SmallBangView (xyz.hanks.library.bang), a "like" burst animation that no registry
// here serves: a container that pulses its content and then tells the listener it has ended.
package xyz.hanks.library.bang

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SmallBangView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** Plays one pulse of the view and calls [listener] when it ends. */
    fun addAnimationEndListener(listener: Animator.AnimatorListener) {
        val pulse = AnimatorSet()
        pulse.playTogether(
            ObjectAnimator.ofFloat(this, SCALE_X, 1f, 1.3f, 1f),
            ObjectAnimator.ofFloat(this, SCALE_Y, 1f, 1.3f, 1f)
        )
        pulse.duration = 300L
        pulse.addListener(listener)
        pulse.start()
    }
}

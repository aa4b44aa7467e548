/*
 * Animator listener that handles animation end only by calling the adapter's default.
 */
package com.jalvenex.ui.showdetails

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
    }
}

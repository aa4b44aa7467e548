/*
 * Animation end listener that only forwards onAnimationEnd to the adapter's own implementation.
 */
package com.jalvenex.ui.player.playerscreen

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class PlayerAnimationEndListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
    }
}

/*
 * Wraps PlayerBinding.bind as a function from an inflated View to its binding.
 */
package com.jalvenex.ui.player.playerscreen

import android.view.View
import app.ui.binding.PlayerBinding

internal class PlayerBindingFactory : Function1<View, PlayerBinding> {
    override fun invoke(view: View): PlayerBinding = PlayerBinding.bind(view)
}

package com.jalvenex.ui.player.playerscreen

import android.view.View
import com.jalvenex.databinding.FragmentPlayerBinding

internal class PlayerBindingFactory : Function1<View, FragmentPlayerBinding> {
    /**
     * Binds an already inflated view and throws if required child views are missing.
     */
    override fun invoke(view: View): FragmentPlayerBinding = FragmentPlayerBinding.bind(view)
}

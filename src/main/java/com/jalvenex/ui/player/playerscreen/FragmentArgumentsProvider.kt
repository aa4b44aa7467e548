package com.jalvenex.ui.player.playerscreen

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Returns [Fragment.getArguments], throwing if the fragment has none.
 */
public class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    /**
     * Arguments are read on each call, not captured at construction.
     */
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}

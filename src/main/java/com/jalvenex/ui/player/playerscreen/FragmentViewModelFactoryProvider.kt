package com.jalvenex.ui.player.playerscreen

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Builds a [ViewModelOwner] backed by the fragment's view model store and saved state.
 */
public class FragmentViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    /**
     * The fragment serves as both the store owner and the saved-state registry owner.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}

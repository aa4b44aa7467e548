package com.jalvenex.ui.showdetails

import androidx.fragment.app.Fragment
import sq.a_2

// Wraps the fragment, given for both arguments, for the view model lookup.
class EpisodeViewModelScopeProvider(
    private val fragment: Fragment
) : () -> a_2 {

    /**
     * Called on every invoke, with the same fragment in both positions.
     */
    override fun invoke(): a_2 =

        a_2.c.a(fragment, fragment)
}

package com.jalvenex.ui.showdetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import hr.a_2
import n4.ThemeStore
import uq.b_2

// Resolves the ThemeStore view model for the fragment.
class ThemeStoreProvider(
    private val fragment: Fragment,
    private val q: a_2,
    private val owner: Function0<*>,
    private val factory: Function0<*>,
    private val state: Function0<*>
) : () -> ViewModel {

    /**
     * The owner, factory and state lambdas are passed through unevaluated; only the class literal
     * differs from CacheStoreProvider and EpisodeViewModelProvider.
     */
    override fun invoke(): ViewModel =

        b_2.a(
            fragment,
            q,
            owner,
            factory,

            ThemeStore::class,

            state
        )
}

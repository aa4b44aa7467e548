/*
 * Wraps a Koin shared-state view model lookup for CacheStore in a no-argument function, so the
 * fragment can resolve it lazily with the qualifier, bundle, store-owner and parameter suppliers
 * given at construction.
 */
package com.jalvenex.ui.showdetails

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import cache.CacheStore
import org.koin.androidx.viewmodel.ext.android.getSharedStateViewModel

// Resolves the CacheStore view model for the fragment.
class CacheStoreProvider(
    private val fragment: Fragment,
    private val q: Qualifier?,
    private val owner: Function0<Bundle>,
    private val factory: Function0<ViewModelStoreOwner>,
    private val state: Function0<ParametersHolder>
) : () -> ViewModel {

    /**
     * Each call runs the lookup again, passing the owner supplier as saved state and the factory's
     * store owner.
     */
    override fun invoke(): ViewModel =

        fragment.getSharedStateViewModel(
            q,
            owner,
            factory,

            CacheStore::class,

            state
        )
}

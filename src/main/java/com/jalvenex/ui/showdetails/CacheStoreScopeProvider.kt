package com.jalvenex.ui.showdetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the fragment as the store owner for the view model lookup.
class CacheStoreScopeProvider(
    private val fragment: Fragment
) : () -> ViewModelStoreOwner {

    /**
     * Called on every invoke; the fragment itself owns the view model store.
     */
    override fun invoke(): ViewModelStoreOwner =

        fragment
}

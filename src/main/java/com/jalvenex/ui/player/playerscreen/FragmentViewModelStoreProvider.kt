/*
 * Looks up a CacheStore as a Koin state view model scoped to the fragment's view model store
 * owner.
 */
package com.jalvenex.ui.player.playerscreen

import android.os.Bundle
import androidx.fragment.app.Fragment
import cache.CacheStore
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

public class FragmentViewModelStoreProvider (
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?,
) : () -> CacheStore {
    /**
     * Without a state supplier an empty Bundle is used; owner is called anew on each invocation,
     * taking only its store owner.
     */
    override fun invoke(): CacheStore =
        fragment.getStateViewModel<CacheStore>(qualifier, state ?: { Bundle() }, { owner().storeOwner }, parameters)

}

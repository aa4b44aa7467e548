/*
 * Looks up a DownloadTracker in the Koin container reached through the given component, with an
 * optional qualifier and parameter supplier; each invoke performs a fresh lookup.
 */
package com.jalvenex.ui.showdetails

import android.content.ComponentCallbacks
import app.download.DownloadTracker
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves a DownloadTracker for the given qualifier and parameters.
class RepositoryInjector(
    private val cc: ComponentCallbacks,
    private val q: Qualifier?,
    private val ps: (() -> ParametersHolder)?
) : () -> Any? {

    override fun invoke(): Any? =

        cc.getKoin().get(DownloadTracker::class, q, ps)
}

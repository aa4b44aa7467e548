/*
 * Fetches a DownloadTracker from the Koin container reachable through the given component
 * callbacks, on each invocation.
 */
package com.jalvenex.ui.player.playerscreen

import android.content.ComponentCallbacks
import app.download.DownloadTracker
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KoinDependencyProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<DownloadTracker> {
    /**
     * A null qualifier selects the default, unqualified definition.
     */
    override fun invoke(): DownloadTracker = callbacks.getKoin().get(qualifier, parameters)
}

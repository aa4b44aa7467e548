/*
 * Lazy function object that, on each call, asks the Koin container reached through the given
 * ComponentCallbacks for DownloadComponents.
 */
package com.jalvenex.player

import android.content.ComponentCallbacks
import app.download.DownloadComponents
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DownloadComponentsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier,
    private val parameters: () -> ParametersHolder,
) : () -> DownloadComponents {
    /**
     * Nothing is cached here, so each call does a fresh Koin lookup with the stored qualifier and
     * parameters.
     */
    override operator fun invoke(): DownloadComponents =
        callbacks.getKoin().get(
            DownloadComponents::class,
            qualifier,
            parameters,
        )
}

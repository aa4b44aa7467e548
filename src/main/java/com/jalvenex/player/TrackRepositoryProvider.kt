/*
 * Function object that fetches TrackRepository from the Koin container reached through
 * ComponentCallbacks whenever it is called.
 */
package com.jalvenex.player

import android.content.ComponentCallbacks
import app.data.dao.TrackRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TrackRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier,
    private val parameters: () -> ParametersHolder,
) : () -> TrackRepository {
    /**
     * Each invoke repeats the Koin lookup with the stored qualifier and parameters instead of
     * caching the first result.
     */
    override operator fun invoke(): TrackRepository =
        callbacks.getKoin().get(
            TrackRepository::class,
            qualifier,
            parameters,
        )
}

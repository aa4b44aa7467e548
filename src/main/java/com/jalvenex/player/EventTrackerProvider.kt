/*
 * Function object that resolves EventTracker from Koin through the given ComponentCallbacks each
 * time it is invoked.
 */
package com.jalvenex.player

import android.content.ComponentCallbacks
import analytics.tracker.EventTracker
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class EventTrackerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier,
    private val parameters: () -> ParametersHolder,
) : () -> EventTracker {
    /**
     * Every call does a new lookup with the same qualifier and parameter factory; nothing is
     * cached here.
     */
    override operator fun invoke(): EventTracker =
        callbacks.getKoin().get(
            EventTracker::class,
            qualifier,
            parameters,
        )
}

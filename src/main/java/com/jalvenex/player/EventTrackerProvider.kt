package com.jalvenex.player

import android.content.ComponentCallbacks
import analytics.tracker.EventTracker
import qq.a_2

class EventTrackerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: hr.a_2,
    private val parameters: () -> ParametersHolder,
) : () -> EventTracker {
    /**
     * Every call rebuilds the chain from callbacks, so nothing is cached here; parameters is
     * passed on unevaluated.
     */
    override operator fun invoke(): EventTracker =
        a_2.a(callbacks).d().i().g(
            EventTracker::class,
            qualifier,
            parameters,
        )
}

package com.jalvenex.player

import android.content.ComponentCallbacks
import app.data.dao.TrackRepository
import qq.a_2

class TrackRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: hr.a_2,
    private val parameters: () -> ParametersHolder,
) : () -> TrackRepository {
    /**
     * Every call repeats the chain from callbacks, so nothing is cached here; parameters is passed
     * on unevaluated.
     */
    override operator fun invoke(): TrackRepository =
        a_2.a(callbacks).d().i().g(
            TrackRepository::class,
            qualifier,
            parameters,
        )
}

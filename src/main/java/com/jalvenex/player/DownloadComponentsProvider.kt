package com.jalvenex.player

import android.content.ComponentCallbacks
import app.download.DownloadComponents
import qq.a_2

class DownloadComponentsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: hr.a_2,
    private val parameters: () -> ParametersHolder,
) : () -> DownloadComponents {
    /**
     * Nothing is cached: each invoke repeats the full lookup chain from callbacks, and the
     * parameters function is handed over without being called.
     */
    override operator fun invoke(): DownloadComponents =
        a_2.a(callbacks).d().i().g(
            DownloadComponents::class,
            qualifier,
            parameters,
        )
}

package com.jalvenex.ui.showdetails

import android.content.ComponentCallbacks
import app.download.DownloadTracker

// Resolves a DownloadTracker for the given qualifier and parameters.
class RepositoryInjector(
    private val cc: ComponentCallbacks,
    private val q: hr.a_2,
    private val ps: Function0<*>
) : () -> Any? {

    /**
     * The lookup runs on every invoke; this class keeps no result of its own.
     */
    override fun invoke(): Any? =

        qq.a_2.a(cc).d().i().g(DownloadTracker::class, q, ps)
}

package com.jalvenex.player

import com.jalvenex.player.PlayerModels.PlayerTrack
import kotlin.jvm.internal.Ref

internal class SaveRalleNiaRetry(
    private val `$track`: PlayerTrack,
    private val `this$0`: PlayerService,
    private val `$repeatType`: String,
    private val `$shuffleEnabled`: Ref.ObjectRef<String>,
    private val `$index`: Ref.ObjectRef<Any?>,
    private val `$total`: Ref.ObjectRef<Any?>,
    private val `$userId`: String,
    private val `$currentTrackIdAtStart`: Ref.ObjectRef<Any?>,
    private val `$_allTracks`: Ref.ObjectRef<*>,
    private val `$rawProgress`: Long,
    private val `$bufferedPercent`: Int,
    private val `$contentDuration`: Int,
    private val `$completionPercentage`: Double,
) {
    /**
     * Same body as SaveRalleNiaState: it saves the track again, and any failure from
     * saveTrack reaches the caller.
     */
    suspend fun invokeSuspend(): Unit {
        `this$0`.repository.saveTrack(`$track`)
    }
}

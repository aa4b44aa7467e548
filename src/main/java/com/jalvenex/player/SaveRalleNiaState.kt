package com.jalvenex.player

import com.jalvenex.player.PlayerModels.PlayerTrack

internal class SaveRalleNiaState(
    private val `$track`: PlayerTrack,
    private val `this$0`: PlayerService,
    private val `$repeatType`: String,
    private val `$shuffleEnabled`: Int,
    private val `$index`: Boolean,
    private val `$total`: Boolean,
    private val `$userId`: String,
    private val `$currentTrackIdAtStart`: String,
    private val `$_allTracks`: Int,
    private val `$rawProgress`: Long,
    private val `$bufferedPercent`: Int,
    private val `$contentDuration`: Int,
    private val `$completionPercentage`: Double,
) {
    /**
     * Saves the track through the service repository. Unlike SendRalleNia, nothing is
     * caught, so a failure from saveTrack reaches the caller.
     */
    suspend fun invokeSuspend(): Unit {
        `this$0`.repository.saveTrack(`$track`)
    }
}

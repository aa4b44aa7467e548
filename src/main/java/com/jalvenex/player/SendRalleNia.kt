/*
 * Posts a continue-listening progress report for the captured track to the server. Anonymous users
 * are skipped, and any Exception from the call is caught and logged, so the caller always sees
 * normal completion.
 */
package com.jalvenex.player

import com.jalvenex.player.PlayerModels.PlayerTrack
import timber.log.Timber

internal class SendRalleNia(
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
    suspend fun invokeSuspend(): Unit {
        try {
            if (!`this$0`.userPreferences.isAnonymous) {
                // The completion percentage is truncated by toLong before sending, so 87.9 is sent
                // as 87.
                val response = `this$0`.apiService.postContinueListening(
                    `this$0`.userPreferences.userDbId, `$userId`,
                    `$track`.id, `$completionPercentage`.toLong()
                )
                Timber.d("continue response........" + response)
            }
        } catch (e: Exception) {
            // The error is only logged, both as a stack trace and as a Timber debug line, and
            // never rethrown.
            e.printStackTrace()
            Timber.d("continue........" + e)
        }
    }
}

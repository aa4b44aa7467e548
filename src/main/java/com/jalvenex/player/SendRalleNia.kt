package com.jalvenex.player

import com.jalvenex.player.PlayerModels.PlayerTrack
import kotlin.jvm.internal.Ref
import yr.a_2

internal class SendRalleNia(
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
    suspend fun invokeSuspend(): Unit {
        try {
            // Guest users make no network call.
            if (!`this$0`.userPreferences.isGuestUser()) {
                // toLong truncates the completion percentage toward zero, so 87.9 is sent as 87.
                val response = `this$0`.apiService.postRalleNia(
                    `this$0`.userPreferences.getUserToken(), `$userId`,
                    `$track`.getContentId(), `$completionPercentage`.toLong()
                )
                a_2.a.a("continue response........" + response)
            }
        } catch (e: Exception) {
            // Any Exception is printed and logged, then dropped, so the caller never sees a
            // failure.
            e.printStackTrace()
            a_2.a.a("continue........" + e)
        }
    }
}

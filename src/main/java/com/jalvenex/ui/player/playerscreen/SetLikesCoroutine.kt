/*
 * Suspending action that posts a prepared request body through the fragment view model's
 * repository, then logs the response it returns.
 */
package com.jalvenex.ui.player.playerscreen

import logging.AppLogger
import okhttp3.RequestBody

internal class SetLikesCoroutine(
    private val body: RequestBody,
    private val fragment: PlayerFragment,
    private val isLiked: Boolean,
) {
    suspend operator fun invoke() {
        val response =
            PlayerFragment.getFragmentViewModel(fragment).getRepository().sendEvent(body)
        AppLogger.d("Analytics Event  response..like......$response")
    }
}

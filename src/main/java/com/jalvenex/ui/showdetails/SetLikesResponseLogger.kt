package com.jalvenex.ui.showdetails

import okhttp3.RequestBody
import timber.log.Timber

class SetLikesResponseLogger(
    private val body: RequestBody,
    private val fragment: ShowDetailsFragment,
    private val liked: Boolean
) {

    /**
     * Sends the body as an analytics event through the fragment's repository, then logs the result.
     */
    fun log() {
        val response = fragment.showViewModel.authRepository.sendAnalyticsEvents(body)
        Timber.d("Analytics Event  response..like......$response")
    }

}

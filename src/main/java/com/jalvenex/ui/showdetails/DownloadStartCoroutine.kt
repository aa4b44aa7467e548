package com.jalvenex.ui.showdetails

import timber.log.Timber
import okhttp3.RequestBody

// Analytics coroutine for episode download start
suspend fun downloadStartCoroutine(body: RequestBody, fragment: ShowDetailsFragment, track: com.jalvenex.player.PlayerModels.PlayerTrack) {
    // Suspends until sendAnalyticsEvents returns; with no catch here, its exceptions reach the caller.
    val response =  fragment.showViewModel.authRepository.sendAnalyticsEvents(body)
    Timber.d("Analytics Event  response..download_start......"+response)
}

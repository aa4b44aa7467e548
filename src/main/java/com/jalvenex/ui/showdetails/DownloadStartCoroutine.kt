package com.jalvenex.ui.showdetails

import yr.a_2
import zp.c0_2

// Analytics coroutine for episode download start
suspend fun downloadStartCoroutine(body: c0_2, fragment: ShowDetailsFragment, track: com.jalvenex.player.PlayerModels.PlayerTrack) {
    // Suspends until postAnalytics returns; with no catch here, its exceptions reach the caller.
    val response =  fragment.showViewModel.authRepository.postAnalytics(body)
    a_2.a.a("Analytics Event  response..download_start......"+response)
}

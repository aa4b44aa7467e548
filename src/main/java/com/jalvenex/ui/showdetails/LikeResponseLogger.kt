package com.jalvenex.ui.showdetails

import okhttp3.RequestBody
import yr.a_2

class LikeResponseLogger(
    private val body: RequestBody,
    private val fragment: ShowDetailsFragment,
    private val liked: Boolean
) {

    /**
     * Sends the body through postLike on the fragment's view model api, then logs the result.
     */
    fun log() {
        val response = ShowDetailsFragment.getShowViewModel(fragment).api.postLike(body)
        a_2.a.a("Analytics Event  response..like......$response")
    }

}

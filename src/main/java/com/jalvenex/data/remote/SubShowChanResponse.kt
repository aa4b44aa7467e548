package com.jalvenex.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user's subscriptions: the subscribed shows, then the subscribed channels.
 */
@JsonClass(generateAdapter = true)
data class SubShowChanResponse(
    @Json(name = "shows")
    val shows: List<SubscribeShowsChannel>,
    @Json(name = "channels")
    val channels: List<SubscribeShowsChannel>
)

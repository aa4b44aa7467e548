package com.jalvenex.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to a subscribe or unsubscribe request: the show's or channel's subscriber count and
 * whether the user is now subscribed.
 */
@JsonClass(generateAdapter = true)
data class SubscribeResponse(
    @Json(name = "count")
    val count: Int,
    @Json(name = "hasSubscribed")
    val hasSubscribed: Boolean
)

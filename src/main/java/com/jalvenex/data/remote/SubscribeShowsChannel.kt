package com.jalvenex.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A show or channel the user has subscribed to. Channels carry no language or category.
 */
@JsonClass(generateAdapter = true)
data class SubscribeShowsChannel(
    @Json(name = "uniqueSlug")
    val uniqueSlug: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "featuredImageUrl")
    val featuredImageUrl: String,
    @Json(name = "fullLanguage")
    val fullLanguage: String?,
    @Json(name = "category")
    val category: String?,
    @Json(name = "dolbyAssets")
    val dolbyAssets: SubscribeShowsDolbyAssets?
)

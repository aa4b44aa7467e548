/*
 * Describes one channel as parsed from JSON and made Parcelable; every field is non-null, and only
 * languages and shows have defaults, becoming empty lists when their keys are missing.
 */
package com.jalvenex.data.remote

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates Parcel writing and reading from these constructor properties, so any new
 * field needs a Parcelable-compatible type.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ChannelResponse(
    @Json(name = "bannerImageUrl") val bannerImageUrl: String,
    @Json(name = "color") val color: String,
    @Json(name = "deepUrl") val deepUrl: String,
    @Json(name = "featuredImageUrl") val featuredImageUrl: String,
    @Json(name = "hasSubscribed") val hasSubscribed: Boolean,
    @Json(name = "shortUrl") val shortUrl: String,
    @Json(name = "showCount") val showCount: Int,
    @Json(name = "languages") val languages: List<NetworkChannelLanguages> = emptyList(),
    @Json(name = "shows") val shows: List<NetworkChannelShow> = emptyList(),
    @Json(name = "title") val title: String,
    @Json(name = "uniqueSlug") val uniqueSlug: String) : Parcelable

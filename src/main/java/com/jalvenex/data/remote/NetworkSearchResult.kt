package com.jalvenex.data.remote

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Wire shape for a single search result.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class NetworkSearchResult(
    @Json(name = "featuredImageUrl") val featuredImageUrl: String,
    @Json(name = "isLive") val isLive: Boolean?,
    @Json(name = "language") val language: String,
    @Json(name = "showName") val showName: String?,
    @Json(name = "showSlug") val showSlug: String?,
    @Json(name = "title") val title: String,
    @Json(name = "type") val type: String,
    @Json(name = "uniqueSlug") val uniqueSlug: String,
) : Parcelable

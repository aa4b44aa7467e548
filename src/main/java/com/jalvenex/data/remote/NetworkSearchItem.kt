package com.jalvenex.data.remote

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A search hit identified by its `uniqueSlug`, with optional name and images.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class NetworkSearchItem(
    @Json(name = "uniqueSlug") val uniqueSlug: String,
    @Json(name = "name") val name: String?,
    @Json(name = "featuredImageUrl") val featuredImageUrl: String?,
    @Json(name = "bannerImageUrl") val bannerImageUrl: String?,
    @Json(name = "iconImageUrl") val iconImageUrl: String?,
) : Parcelable

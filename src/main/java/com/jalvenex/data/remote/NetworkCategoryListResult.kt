package com.jalvenex.data.remote

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * One entry of the category list: all four fields are required.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class NetworkCategoryListResult(
    @Json(name = "uniqueSlug")
    val uniqueSlug: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "bannerImageUrl")
    val bannerImageUrl: String,
    @Json(name = "iconImageUrl")
    val iconImageUrl: String
) : Parcelable

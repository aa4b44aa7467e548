package com.jalvenex.data.remote

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A language entry with its display name and slug.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class NetworkLanguageResult(
    @Json(name = "name") val name: String,
    @Json(name = "uniqueSlug") val uniqueSlug: String,
) : Parcelable

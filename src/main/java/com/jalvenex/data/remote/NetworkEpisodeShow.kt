/*
 * Describes the show an episode belongs to, read from JSON by Moshi by field name and passed
 * between Android components as a Parcelable; only category may be null.
 */
package com.jalvenex.data.remote

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NetworkEpisodeShow(
  @field:Json(name = "title") val title: String,
  @field:Json(name = "shortUrl") val shortUrl: String,
  @field:Json(name = "uniqueSlug") val uniqueSlug: String,
  @field:Json(name = "language") val language: String,
  @field:Json(name = "category") val category: NetworkEpisodeCategory?,
) : Parcelable

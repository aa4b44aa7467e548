/*
 * Maps the JSON keys count, next, previous and results to a Parcelable data class; only results is
 * non-null, so the other three may be null.
 */
package com.jalvenex.data.remote

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ChannelListResponse(
    @Json(name = "count") val count: Int?,
    @Json(name = "next") val next: String?,
    @Json(name = "previous") val previous: String?,
    @Json(name = "results") val results: List<NetworkChannelListResult>

) : Parcelable

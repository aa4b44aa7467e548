/*
 * Models a paged reply: a total count, nullable next and previous strings, and a list of
 * NetworkDashboardResult items, read by Moshi and passed as a Parcelable.
 */
package com.jalvenex.data.remote

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class DashboardResponse(
    @Json(name = "count")
    val count: Int,
    @Json(name = "next")
    val next: String?,
    @Json(name = "previous")
    val previous: String?,
    @Json(name = "results")
    val results: List<NetworkDashboardResult>
) : Parcelable

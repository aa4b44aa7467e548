/*
 * Describes one dashboard section from the remote API, holding display fields and its list of
 * NetworkDashboardItem entries, readable from JSON and parcelable.
 */
package com.jalvenex.data.remote

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * subtitle, contentType and sequence are required; items defaults to an empty list when omitted,
 * though an explicit null still yields null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class NetworkDashboardResult(
    @Json(name = "title") val title: String?,

    @Json(name = "uniqueSlug") val uniqueSlug: String?,

    @Json(name = "subtitle") val subtitle: String,

    @Json(name = "color") val color: String?,

    @Json(name = "contentType") val contentType: String,

    @Json(name = "thumbnailImageUrl") val thumbnailImageUrl: String?,

    @Json(name = "backgroundImageUrl") val backgroundImageUrl: String?,

    @Json(name = "backgroundImageMobileUrl") val backgroundImageMobileUrl: String?,

    @Json(name = "sequence") val sequence: Int,

    @Json(name = "items") val items: List<NetworkDashboardItem>? = emptyList()
) : Parcelable

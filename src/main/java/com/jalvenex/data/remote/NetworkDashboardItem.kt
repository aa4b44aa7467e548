/*
 * Describes one dashboard entry received from the remote API. Each property is bound to the JSON
 * key of the same name, and the whole value is parcelable so it can be passed between Android
 * components.
 */
package com.jalvenex.data.remote

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Only id and uniqueSlug are non-null, so parsing rejects an entry that lacks either; every other
 * field may be absent or null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class NetworkDashboardItem(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "uniqueSlug") val uniqueSlug: String,
    @Json(name = "showSlug") val showSlug: String?,
    @Json(name = "showName") val showName: String?,
    @Json(name = "sequence") val sequence: String?,
    @Json(name = "language") val language: String?,
    @Json(name = "fullLanguage") val fullLanguage: String?,
    @Json(name = "isLive") val isLive: Boolean?,
    @Json(name = "featuredImageUrl") val featuredImageUrl: String?,
    @Json(name = "category") val category: String?,
    @Json(name = "dolbyAssets") val dolbyAssets: NetworkDashboardDolbyItem?
) : Parcelable

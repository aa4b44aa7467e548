/*
 * Describes a show read from the network. It has five required strings, an optional list of
 * NwtWorkChannelCategory whose entries may themselves be null, and an optional
 * NetworkChannelShowDolbyAssets. The class is Parcelable.
 */
package com.jalvenex.data.remote

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NetworkChannelShow(
    @Json(name = "featuredImageUrl")
    val featuredImageUrl: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "language")
    val language: String,
    @Json(name = "fullLang")
    val fullLang: String,
    @Json(name = "uniqueSlug")
    val uniqueSlug: String,
    @Json(name = "categories")
    val categories: List<NwtWorkChannelCategory?>?,
    @Json(name = "dolbyAssets")
    val dolbyAssets: NetworkChannelShowDolbyAssets?,
) : Parcelable {

}

/*
 * Holds one channel list item from the network, with an image URL, a title and a slug, all
 * required strings and Parcelable.
 */
package com.jalvenex.data.remote

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NetworkChannelListResult(
    @Json(name = "featuredImageUrl")
    val featuredImageUrl: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "uniqueSlug")
    val uniqueSlug: String
) : Parcelable {

}

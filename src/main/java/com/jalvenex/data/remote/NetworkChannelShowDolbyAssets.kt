/*
 * Holds a name, an icon URL and a favicon URL, all required, and appears as the optional
 * dolbyAssets field of NetworkChannelShow.
 */
package com.jalvenex.data.remote

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NetworkChannelShowDolbyAssets(
    @Json(name = "name")
    val name: String,
    @Json(name = "iconUrl")
    val iconUrl: String,
    @Json(name = "favIconUrl")
    val favIconUrl: String
) : Parcelable {

}

/*
 * Holds one language entry read from network JSON, with a short name, a full name and a show
 * count, all required and Parcelable.
 */
package com.jalvenex.data.remote

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NetworkChannelLanguages(
    @Json(name = "name")
    val name: String,
    @Json(name = "fullName")
    val fullName: String,
    @Json(name = "showCount")
    val showCount: Int
) : Parcelable {

}

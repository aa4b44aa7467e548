/*
 * Holds a name and two icon URLs, parsed from JSON by a Moshi-generated adapter and made
 * Parcelable by hand. The three strings are written and read in the same order: name, iconUrl,
 * favIconUrl.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkShowDetailsEpisodeDolbyAssets(
    @Json(name = "name") val name: String,
    @Json(name = "iconUrl") val iconUrl: String,
    @Json(name = "favIconUrl") val favIconUrl: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NetworkShowDetailsEpisodeDolbyAssets> {
        /**
         * Reads the strings in write order. All three are strings, so swapping a line here or in
         * writeToParcel would put a value into the wrong field without any error.
         */
        override fun createFromParcel(parcel: Parcel): NetworkShowDetailsEpisodeDolbyAssets {
            return NetworkShowDetailsEpisodeDolbyAssets(
                parcel
                    .readString()!!,
                parcel
                    .readString()!!,
                parcel
                    .readString()!!,
            )
        }
        override fun newArray(size: Int): Array<NetworkShowDetailsEpisodeDolbyAssets?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(iconUrl)
            writeString(favIconUrl)
        }
    }
}

/*
 * Holds the three required strings nested under a show's dolbyAssets key. They are mapped from
 * JSON by name and go into and out of a Parcel in the order name, iconUrl, favIconUrl.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkCategoryShowsDolbyAssets(
    @field:Json(name = "name")
    val name: String,
    @field:Json(name = "iconUrl")
    val iconUrl: String,
    @field:Json(name = "favIconUrl")
    val favIconUrl: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(iconUrl)
            writeString(favIconUrl)
        }
    }

    class Creator : Parcelable.Creator<NetworkCategoryShowsDolbyAssets> {
        override fun createFromParcel(parcel: Parcel) = NetworkCategoryShowsDolbyAssets(
            name = parcel.readString()!!,
            iconUrl = parcel.readString()!!,
            favIconUrl = parcel.readString()!!
        )
        override fun newArray(size: Int): Array<NetworkCategoryShowsDolbyAssets?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetworkCategoryShowsDolbyAssets> = Creator()
    }
}

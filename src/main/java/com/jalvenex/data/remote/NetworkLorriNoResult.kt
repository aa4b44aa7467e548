/*
 * Carries one item parsed from JSON through the Moshi adapter generated for it, and copies it into
 * and out of an Android Parcel so it can be passed between components. writeToParcel and
 * createFromParcel must handle the fields in the same order, because a Parcel holds values by
 * position and not by name. The nullable nested Dolby item is preceded by an int flag that tells
 * the reader whether an item follows.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkLorriNoResult(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "type") val type: String,
    @Json(name = "uniqueSlug") val uniqueSlug: String,
    @Json(name = "featuredImageUrl") val featuredImageUrl: String,
    @Json(name = "isLive") val isLive: Boolean,
    @Json(name = "fullLanguage") val fullLanguage: String,
    @Json(name = "showSlug") val showSlug: String,
    @Json(name = "showName") val showName: String,
    @Json(name = "language") val language: String,
    @Json(name = "category") val category: String,
    @Json(name = "dolbyAssets") val dolbyAssets: NetworkDashboardDolbyItem?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(uniqueSlug)
        parcel.writeString(featuredImageUrl)
        // The Boolean is stored as 1 or 0 and is read back as readInt() != 0.
        parcel.writeInt(if (isLive) 1 else 0)
        parcel.writeString(fullLanguage)
        parcel.writeString(showSlug)
        parcel.writeString(showName)
        parcel.writeString(language)
        parcel.writeString(category)
        // Writing 1 or 0 first lets createFromParcel decide whether to call the nested CREATOR, so
        // this order must match the read side.
        if (dolbyAssets != null) {
            parcel.writeInt(1)
            dolbyAssets.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NetworkLorriNoResult> {
        override fun createFromParcel(parcel: Parcel): NetworkLorriNoResult {
            // Reads run in exactly the write order. A string read back as null makes its !! throw
            // a NullPointerException.
            return NetworkLorriNoResult(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) NetworkDashboardDolbyItem.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * Moshi adapter that turns a JSON object into NetworkViewAllAlbumResult and back. fromJson
         * matches each key against a fixed name list and passes the value to the shared Int,
         * String or Dolby adapter. It keeps each result in a nullable local, then builds the
         * object, and every field except dolbyAssets is required. toJson writes the same ten names
         * in a fixed order through the same adapters.
         */
        override fun newArray(size: Int): Array<NetworkLorriNoResult?> {
            return arrayOfNulls(size)
        }
    }
}

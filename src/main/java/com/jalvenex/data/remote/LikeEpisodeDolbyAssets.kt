/*
 * Holds a name and two icon URLs, readable from JSON through its Moshi annotations and passed
 * between Android components as a Parcelable. writeToParcel writes the three strings in a fixed
 * order, and Creator reads them back in that order, so the two must change together.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LikeEpisodeDolbyAssets(
    @Json(name = "name")
    val name: String,
    @Json(name = "iconUrl")
    val iconUrl: String,
    @Json(name = "favIconUrl")
    val favIconUrl: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LikeEpisodeDolbyAssets> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(iconUrl)
        parcel.writeString(favIconUrl)
    }

    class Creator : Parcelable.Creator<LikeEpisodeDolbyAssets> {
        override fun createFromParcel(parcel: Parcel): LikeEpisodeDolbyAssets {
            // A null string in the parcel fails the !! check and throws, since every field is
            // non-null.
            return LikeEpisodeDolbyAssets(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LikeEpisodeDolbyAssets?> {
            return arrayOfNulls(size)
        }

    }


}

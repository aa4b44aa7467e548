/*
 * Carries an artist's numeric id, name and slug from JSON and across Android components as a
 * Parcelable.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Artist(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "uniqueSlug") val uniqueSlug: String
) : Parcelable {
    /**
     * Writes the id as an int first, then the two strings. createFromParcel reads them in the same
     * order, so the two methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(uniqueSlug)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Artist> {
        override fun createFromParcel(parcel: Parcel) = Artist(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<Artist>(size)
    }
}

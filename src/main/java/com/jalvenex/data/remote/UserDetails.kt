/*
 * Holds a user's id, profile image and username, read from JSON by Moshi under the same names and
 * passed between Android components as a Parcelable. The parcel constructor and writeToParcel must
 * keep the same field order: id, profileImage, username.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDetails(
    @Json(name = "id")
    val id: String,
    @Json(name = "profileImage")
    val profileImage: String?,
    @Json(name = "username")
    val username: String?,
):Parcelable{
    /**
     * id is non-nullable, so a null string at the first position of the parcel throws here through
     * !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(profileImage)
        parcel.writeString(username)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserDetails> {
        override fun createFromParcel(parcel: Parcel): UserDetails {
            return UserDetails(parcel)
        }

        override fun newArray(size: Int): Array<UserDetails?> {
            return arrayOfNulls(size)
        }
    }

}

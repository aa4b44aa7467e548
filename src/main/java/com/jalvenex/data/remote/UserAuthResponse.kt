/*
 * Holds a user's profile fields read from JSON, and lets the object be passed between Android
 * components as a Parcelable. writeToParcel and createFromParcel must walk the same sequence of
 * eight values: six strings around an Int id and a Boolean stored as an Int. Adding or reordering
 * a field means changing both methods.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAuthResponse(
    @Json(name = "city") val city: String,
    @Json(name = "dateOfBirth") val dateOfBirth: String,
    @Json(name = "email") val email: String,
    @Json(name = "firstName") val firstName: String,
    @Json(name = "id") val id: Int,
    @Json(name = "isActive") val isActive: Boolean,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "phoneNumber") val phoneNumber: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserAuthResponse> {
        /**
         * Reads in write order. The !! calls throw if a string slot is null, which cannot come
         * from writeToParcel since none of these fields is nullable.
         */
        override fun createFromParcel(parcel: Parcel): UserAuthResponse {
            return UserAuthResponse(
                city = parcel.readString()!!,
                dateOfBirth = parcel.readString()!!,
                email = parcel.readString()!!,
                firstName = parcel.readString()!!,
                id = parcel.readInt(),
                isActive = parcel.readInt() != 0,
                lastName = parcel.readString()!!,
                phoneNumber = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserAuthResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(dateOfBirth)
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeInt(id)
        // isActive is written as 1 or 0, and createFromParcel treats any nonzero Int as true.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(lastName)
        parcel.writeString(phoneNumber)
    }
}

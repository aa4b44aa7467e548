/*
 * Holds a user's profile and language preferences, mapped from JSON by Moshi and passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * same fields in the same order. The preference list is encoded as a count followed by each
 * element's own parcel data.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPrefResponse(
    @Json(name = "city")
    val city: String,
    @Json(name = "dateOfBirth")
    val dateOfBirth: String?,
    @Json(name = "email")
    val email: String,
    @Json(name = "firstName")
    val firstName: String?,
    @Json(name = "gender")
    val gender: String,
    @Json(name = "id")
    val id: Int,
    @Json(name = "isActive")
    val isActive: Boolean,
    @Json(name = "languagePreferences")
    val languagePreferences: List<LanguagePreference>,
    @Json(name = "lastName")
    val lastName: String,
    @Json(name = "phoneNumber")
    val phoneNumber: String,
    @Json(name = "profileImage")
    val profileImage: String?
):Parcelable{
    /**
     * Builds a no-argument instance with placeholder values: empty strings, id -1, isActive false
     * and no preferences.
     */
    constructor() : this("", "", "", "", "", -1, false, emptyList(), "", "", "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(dateOfBirth)
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(gender)
        parcel.writeInt(id)
        // The boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isActive) 1 else 0)
        // The count written first tells the reader how many elements follow. With two preferences
        // it writes 2, then both entries back to back.
        parcel.writeInt(languagePreferences.size)
        languagePreferences.forEach {
            it.writeToParcel(parcel,0)
        }
        parcel.writeString(lastName)
        parcel.writeString(phoneNumber)
        parcel.writeString(profileImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserPrefResponse> {
        override fun createFromParcel(parcel: Parcel): UserPrefResponse {
            // Non-null fields use !!, so a null string at their position throws. The values only
            // line up if these reads follow the write order exactly.
            val city = parcel.readString()!!
            val dateOfBirth = parcel.readString()
            val email = parcel.readString()!!
            val firstName = parcel.readString()
            val gender = parcel.readString()!!
            val id = parcel.readInt()
            val isActive = parcel.readInt() != 0
            val languagePreferences = mutableListOf<LanguagePreference>().apply {
                repeat(parcel.readInt()) {
                    // Each element reads its fields from the shared parcel position. It must
                    // consume exactly what its writeToParcel wrote, or lastName and the fields
                    // after it are misread.
                    add(LanguagePreference.CREATOR.createFromParcel(parcel))
                }
            }
            val lastName = parcel.readString()!!
            val phoneNumber = parcel.readString()!!
            val profileImage = parcel.readString()

            return UserPrefResponse(
                city, dateOfBirth, email, firstName, gender, id, isActive,
                languagePreferences, lastName, phoneNumber, profileImage
            )
        }

        override fun newArray(size: Int): Array<UserPrefResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries an episode's description and like state between screens as a hand-written Parcelable.
 * Fields are matched only by position, so writeToParcel and createFromParcel must keep the same
 * order and types. showName, trackName, icon, description and epiId are read back with a non-null
 * assertion, so a null in any of those slots throws. language and show_id may be null.
 */
package com.jalvenex.ui.description

import android.os.Parcel
import android.os.Parcelable

data class DescriptionWrapper(
    val showName: String,
    val trackName: String,
    val trackId: Int,
    val icon: String,
    val description: String,
    val epiId: String,
    var hasLiked: Boolean,
    var likesCount: Int,
    val language: String?,
    val show_id: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(showName)
        dest.writeString(trackName)
        dest.writeInt(trackId)
        dest.writeString(icon)
        dest.writeString(description)
        dest.writeString(epiId)
        // Parcel writes no Boolean here, so hasLiked goes out as 1 or 0, and the reader treats any
        // non-zero int as true.
        dest.writeInt(if (hasLiked) 1 else 0)
        dest.writeInt(likesCount)
        dest.writeString(language)
        dest.writeString(show_id)
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object CREATOR : Parcelable.Creator<DescriptionWrapper> {
        override fun createFromParcel(parcel: Parcel): DescriptionWrapper {
            // The reads follow the write order exactly. Adding a field means inserting its write
            // and its read at the same position, or every later field shifts.
            return DescriptionWrapper(parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<DescriptionWrapper?> {
            return arrayOfNulls(size)
        }
    }
}

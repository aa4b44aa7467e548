/*
 * Holds one user comment that Moshi can read and write as JSON and Android can pass in a Parcel.
 * writeToParcel and createFromParcel must use the same field order: userId, userName, msg, text,
 * dateTime.
 */
package com.jalvenex.data.db.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserComment(
        val userId: Int,
        val userName: String,
        val msg: String,
        val text: String,
        val dateTime: Long
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(userName)
        parcel.writeString(msg)
        parcel.writeString(text)
        parcel.writeLong(dateTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserComment> {
        /**
         * Reads fields in the exact order writeToParcel wrote them. A null string read makes !!
         * throw.
         */
        override fun createFromParcel(parcel: Parcel): UserComment {
            return UserComment(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong())
        }

        override fun newArray(size: Int): Array<UserComment?> {
            return arrayOfNulls(size)
        }
    }
}

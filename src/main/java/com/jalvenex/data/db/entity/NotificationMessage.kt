/*
 * Holds one notification record that Firestore can load, Moshi can parse and a Parcel can carry.
 * Firestore maps fields by their PropertyName values, so dateStr is stored under "date", while
 * Moshi uses "sequence" from its Json annotation and the Kotlin names for the other fields. The
 * no-argument constructor sets sequence to -1, unlike the primary constructor's default of 0.
 */
package com.jalvenex.data.db.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.firebase.firestore.PropertyName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationMessage(
    @field:PropertyName("sequence") @JvmField @Json(name = "sequence") val sequence: Int = 0,
    val msg: String,
    @field:PropertyName("type") @JvmField val type: Int,
    @field:PropertyName("isActive") @JvmField val isActive: Boolean,
    @field:PropertyName("date") @JvmField val dateStr: String
): Parcelable {

    // Empty Constructor for firebase
    @Suppress("unused")
    constructor(): this(-1, "", 0, false, "")

    override fun describeContents(): Int = 0

    /**
     * This field order must match createFromParcel: sequence, msg, type, isActive as 1 or 0, then
     * dateStr.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sequence)
        parcel.writeString(msg)
        parcel.writeInt(type)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(dateStr)
    }


    class NotificationMessageParcelCreator: Parcelable.Creator<NotificationMessage> {
        /**
         * Either !! throws if a string was written as null.
         */
        override fun createFromParcel(parcel: Parcel): NotificationMessage =  NotificationMessage(parcel.readInt(), parcel.readString()!!, parcel.readInt(), parcel.readInt() != 0,parcel.readString()!!)


        override fun newArray(size: Int): Array<NotificationMessage?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationMessage> = NotificationMessageParcelCreator()
    }
}

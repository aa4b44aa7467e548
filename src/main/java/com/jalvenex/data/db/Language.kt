/*
 * `Language` is a language entry that can be read from JSON through Moshi or from Firestore
 * through the `@PropertyName` fields, and that can be passed in a `Parcel`. `writeToParcel` and
 * `createFromParcel` must write and read fields in the same order: three strings, a presence flag
 * with an optional sequence, then `isActive` as an int.
 */
package com.jalvenex.data.db

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.firestore.PropertyName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

data class Language(
    val key: String,
    val value: String,
    val displayName: String,
    @Json(name = "sequence")
    @PropertyName("sequence")
    @JvmField
    val sequence: Int?=0,
    @PropertyName("isActive")
    @JvmField
    val isActive:Boolean
): Parcelable {

    /**
     * A no-argument constructor with empty strings, sequence 0 and inactive, which Firestore's
     * object mapping needs to build an instance.
     */
    constructor() : this("", "", "", 0, false)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeString(displayName)
        // A leading 1 marks a present sequence value, 0 marks null
        if (sequence != null) {
            parcel.writeInt(1)
            parcel.writeInt(sequence)
        } else {
            parcel.writeInt(0)
        }
        // The boolean is stored as an int, 1 for true and 0 for false, and read back as "not 0".
        parcel.writeInt(if (isActive) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Language> {
        /**
         * The reads mirror `writeToParcel`. For example, the ints 1 and 5 give sequence 5, while a
         * single 0 gives null and no sequence int is read.
         */
        override fun createFromParcel(parcel: Parcel): Language {
            return Language(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Language?> {
            return arrayOfNulls(size)
        }
    }
}

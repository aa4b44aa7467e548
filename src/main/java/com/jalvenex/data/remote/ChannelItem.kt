/*
 * Describes one channel entry with three optional fields, all defaulting to null, which Moshi
 * fills from snake_case JSON keys and which can be written to and rebuilt from an Android Parcel.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelItem(
    @Json(name = "channel_name")           val channelName: String? = null,
    @Json(name = "user_count")             val userCount: Int?    = null,
    @Json(name = "icon")                   val icon: Int?         = null,

) : Parcelable {
    /**
     * Mirrors writeToParcel: a string that may be null, then, for each Int, a presence flag
     * followed by a value only when the flag is non-zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channelName)
        // Each nullable Int is preceded by a presence flag
        if (userCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(userCount)
        } else {
            parcel.writeInt(0)
        }
        if (icon != null) {
            parcel.writeInt(1)
            parcel.writeInt(icon)
        } else {
            parcel.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChannelItem> {
        override fun createFromParcel(parcel: Parcel): ChannelItem {
            return ChannelItem(parcel)
        }

        override fun newArray(size: Int): Array<ChannelItem?> {
            return arrayOfNulls(size)
        }
    }
}

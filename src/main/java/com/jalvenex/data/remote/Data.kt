/*
 * Holds an optional channel list and total size read from the channels and total_size JSON keys,
 * and copies itself through an Android Parcel. writeToParcel and createFromParcel must stay in
 * step: each nullable field goes out as a 1/0 flag followed by its value, and the list is written
 * as a count and then each ChannelItem's own parcel form.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(

        @Json(name = "channels")
        val channels: List<ChannelItem>? = null,

        @Json(name = "total_size")
        val totalSize: Int? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1/0 marks whether the nullable value follows.
        if (channels != null) {
            parcel.writeInt(1)
            // The count goes first so the creator knows how many ChannelItem records follow.
            parcel.writeInt(channels.size)
            for (item in channels) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (totalSize != null) {
            parcel.writeInt(1)
            parcel.writeInt(totalSize)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            val channels: ArrayList<ChannelItem>?
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                channels = ArrayList(size)
                // Counts down from the stored size, so a size of 3 reads exactly three ChannelItem
                // records before moving on to the flag for totalSize.
                while (size != 0) {
                    channels.add(ChannelItem.CREATOR.createFromParcel(parcel))
                    size--
                }
            } else {
                channels = null
            }
            // The flag is read first, and a second int is read only when it is nonzero, mirroring
            // writeToParcel.
            val totalSize = if (parcel.readInt() != 0) parcel.readInt() else null
            return Data(channels, totalSize)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }

}

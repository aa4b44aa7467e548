/*
 * Holds an optional category name and id that Moshi maps from JSON keys and that Android can
 * flatten into a Parcel.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NwtWorkChannelCategory(
    @Json(name = "name") val name: String?,
    @Json(name = "id") val id: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written name then id, and createFromParcel reads them back in the same order;
        // swapping either side would exchange the two values.
        parcel.writeString(name)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NwtWorkChannelCategory> {
        override fun createFromParcel(parcel: Parcel): NwtWorkChannelCategory {
            return NwtWorkChannelCategory(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<NwtWorkChannelCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NwtWorkChannelCategory> = Creator()
    }
}

/*
 * Holds a dashboard dolby item's name and two icon URLs. Moshi reads it from JSON, and it is
 * passed between Android components as a Parcelable that writes and reads the three strings in the
 * same order.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkDashboardDolbyItem(
    @field:Json(name = "name") val name: String,
    @field:Json(name = "iconUrl") val iconUrl: String,
    @field:Json(name = "favIconUrl") val favIconUrl: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel, because swapping two writes would silently swap
     * the fields on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(iconUrl)
        parcel.writeString(favIconUrl)
    }

    class Creator : Parcelable.Creator<NetworkDashboardDolbyItem> {
        /**
         * The !! throws if a string was written as null.
         */
        override fun createFromParcel(parcel: Parcel): NetworkDashboardDolbyItem =
            NetworkDashboardDolbyItem(
                name = parcel.readString()!!,
                iconUrl = parcel.readString()!!,
                favIconUrl = parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<NetworkDashboardDolbyItem?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetworkDashboardDolbyItem> = Creator()
    }
}

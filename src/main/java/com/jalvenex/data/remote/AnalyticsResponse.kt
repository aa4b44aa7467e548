/*
 * Wraps a list of message strings that defaults to empty when the JSON omits it, and parcels that
 * list as one string list.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnalyticsResponse(
    @Json(name = "message") val message: List<String> = emptyList()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(message)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AnalyticsResponse> {
        /**
         * Reads back the list written by writeStringList. The !! throws if the parcel held a null
         * list.
         */
        override fun createFromParcel(parcel: Parcel) = AnalyticsResponse(
            parcel.createStringArrayList()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<AnalyticsResponse>(size)
    }
}

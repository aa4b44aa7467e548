/*
 * Holds one ad's seven text fields, read from JSON by Moshi, and lets the ad pass between Android
 * components as a Parcelable. A Parcel carries values without names, so writing and reading must
 * keep the same field order.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Advertisement(
    @Json(name = "uniqueSlug") val uniqueSlug: String,
    @Json(name = "adTitle") val adTitle: String,
    @Json(name = "adDetails") val adDetails: String,
    @Json(name = "adImageUrl") val adImageUrl: String,
    @Json(name = "adAudioUrl") val adAudioUrl: String,
    @Json(name = "adTargetType") val adTargetType: String,
    @Json(name = "adTargetUrl") val adTargetUrl: String
) : Parcelable {
    /**
     * Writes the seven strings in constructor order, and createFromParcel reads them back by
     * position. Adding or reordering a property therefore needs the same change in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uniqueSlug)
        parcel.writeString(adTitle)
        parcel.writeString(adDetails)
        parcel.writeString(adImageUrl)
        parcel.writeString(adAudioUrl)
        parcel.writeString(adTargetType)
        parcel.writeString(adTargetUrl)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Advertisement> {
        override fun createFromParcel(parcel: Parcel) = Advertisement(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<Advertisement>(size)
    }
}

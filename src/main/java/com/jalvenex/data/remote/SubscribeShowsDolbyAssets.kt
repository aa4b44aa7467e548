/*
 * Carries a name and two image URLs read from JSON, and can be passed between Android components
 * as a Parcelable. The three strings go into the parcel in one fixed order, and the companion
 * reads them back in that same order.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscribeShowsDolbyAssets(

    @Json(name = "name") val name: String,
    @Json(name = "iconUrl") val iconUrl: String,
    @Json(name = "favIconUrl") val favIconUrl: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SubscribeShowsDolbyAssets> {
        /**
         * Each !! throws on a null slot. writeToParcel never writes one here, because every field
         * is non-null.
         */
        override fun createFromParcel(parcel: Parcel): SubscribeShowsDolbyAssets {
            return SubscribeShowsDolbyAssets(
                name = parcel.readString()!!,
                iconUrl = parcel.readString()!!,
                favIconUrl = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SubscribeShowsDolbyAssets?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(iconUrl)
        parcel.writeString(favIconUrl)
    }
}

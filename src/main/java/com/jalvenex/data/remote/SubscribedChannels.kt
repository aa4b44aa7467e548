/*
 * Carries a channel's title, slug, image URL and short URL from JSON, and lets it be passed
 * between Android components as a Parcelable. The parcel order is title, uniqueSlug,
 * featuredImageUrl, shortUrl, and createFromParcel must read in that order or values land in the
 * wrong fields.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscribedChannels(
    @Json(name = "title") val title: String,
    @Json(name = "uniqueSlug") val uniqueSlug: String,
    @Json(name = "featuredImageUrl") val featuredImageUrl: String,
    @Json(name = "shortUrl") val shortUrl: String

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SubscribedChannels> {
        /**
         * Each !! throws if the parcel holds null in that slot, which writeToParcel cannot produce
         * from these non-null fields.
         */
        override fun createFromParcel(parcel: Parcel): SubscribedChannels {
            return SubscribedChannels(
                title = parcel.readString()!!,
                uniqueSlug = parcel.readString()!!,
                featuredImageUrl = parcel.readString()!!,
                shortUrl = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SubscribedChannels?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(uniqueSlug)
        parcel.writeString(featuredImageUrl)
        parcel.writeString(shortUrl)
    }
}

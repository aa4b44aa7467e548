/*
 * Holds one episode entry from a show-details response, read from JSON by a Moshi-generated
 * adapter and handed between Android components as a Parcelable. A Parcel carries no field names,
 * so writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order
 * and encoding. Adding or reordering a field means changing both of them together.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkShowDetailsEpisode(
    @Json(name = "audioFileUrl") val audioFileUrl: String,
    @Json(name = "ac4AudioUrl") val ac4AudioUrl: String,
    @Json(name = "isDolbyAtmos") val isDolbyAtmos: Boolean,
    @Json(name = "episodeDuration") val episodeDuration: String,
    @Json(name = "epiDurationHumanRead") val epiDurationHumanRead: String,
    @Json(name = "shortDescription") val shortDescription: String,
    @Json(name = "likesCount") var likesCount: Int,
    @Json(name = "hasLiked") var hasLiked: Boolean,
    @Json(name = "title") val title: String,
    @Json(name = "episodeNo") val episodeNo: Int?,
    @Json(name = "uniqueSlug") val uniqueSlug: String,
    @Json(name = "shortUrl") val shortUrl: String,
    @Json(name = "featuredImageUrl") val featuredImageUrl: String,
    @Transient
    @Json(name = "downloadState") var downloadState: Int = -9,
    @Json(name = "isLive") val isLive: Boolean = false,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NetworkShowDetailsEpisode> {
        /**
         * Reads values in writeToParcel's order. Any nonzero int comes back as true. For episodeNo
         * the presence marker is read first, so a 0 marker yields null without consuming another
         * int.
         */
        override fun createFromParcel(parcel: Parcel): NetworkShowDetailsEpisode {
            return NetworkShowDetailsEpisode(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()!=0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()!!,
                parcel.readInt()!=0,
                parcel.readString()!!,
                if (parcel.readInt()!=0) parcel.readInt() else null,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()!!,
                parcel.readInt()!=0,
            )
        }
        override fun newArray(size: Int): Array<NetworkShowDetailsEpisode?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(audioFileUrl)
            writeString(ac4AudioUrl)
            writeInt(if (isDolbyAtmos) 1 else 0)
            writeString(episodeDuration)
            writeString(epiDurationHumanRead)
            writeString(shortDescription)
            writeInt(likesCount)
            writeInt(if (hasLiked) 1 else 0)
            writeString(title)
            // presence marker followed by the value
            if (episodeNo != null) {
                // For episodeNo = 5 this writes 1 and then 5. For null only a 0 is written, which
                // keeps the later uniqueSlug read aligned.
                writeInt(1)
                writeInt(episodeNo)
            } else {
                writeInt(0)
            }
            writeString(uniqueSlug)
            writeString(shortUrl)
            writeString(featuredImageUrl)
            // downloadState is parceled even though JSON handling skips it, so its in-app value
            // survives a Parcel round trip.
            writeInt(downloadState)
            writeInt(if (isLive) 1 else 0)
        }
    }
}

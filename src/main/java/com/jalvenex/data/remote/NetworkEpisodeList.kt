/*
 * Carries one episode record decoded from JSON by a Moshi-generated adapter and lets it travel
 * between Android components as a Parcelable. Serialization is hand-written: writeToParcel emits
 * fields in constructor order, and the CREATOR companion rebuilds the object by reading them back
 * in that same sequence. Nullable fields and booleans are encoded as ints, and the nested show
 * object is written and read through its own Parcelable code.
 */
package com.jalvenex.data.remote

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkEpisodeList(
    @Json(name = "title") val title: String,
    @Json(name = "uniqueSlug") val uniqueSlug: String,
    @Json(name = "episodeNo") val episodeNo: Int?,
    @Json(name = "description") val description: String,
    @Json(name = "shortUrl") val shortUrl: String,
    @Json(name = "episodeDuration") val episodeDuration: String,
    @Json(name = "epiDurationHumanRead") val epiDurationHumanRead: String,
    @Json(name = "featuredImageUrl") val featuredImageUrl: String,
    @Json(name = "ac4AudioUrl") val ac4AudioUrl: String,
    @Json(name = "audioUrl") val audioUrl: String,
    @Json(name = "isDolbyAtmos") val isDolbyAtmos: Boolean,
    @Json(name = "likesCount") var likesCount: Int,
    @Json(name = "hasLiked") var hasLiked: Boolean,
    @Json(name = "isLive") val isLive: Boolean = false,
    @Json(name = "show") val show: NetworkEpisodeShow?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<NetworkEpisodeList> {
        /**
         * Kotlin evaluates arguments left to right, so each read consumes the parcel in exactly
         * the order writeToParcel wrote it; adding, removing or reordering a field on only one
         * side shifts every later value. The !! makes a null string read from the parcel throw
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            NetworkEpisodeList(
                readString()!!,
                readString()!!,
                if (readInt() != 0) readInt() else null,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readInt() != 0,
                readInt(),
                readInt() != 0,
                readInt() != 0,
                if (readInt() != 0) parcelableCreator<NetworkEpisodeShow>().createFromParcel(this) else null
            )
        }

        override fun newArray(size: Int): Array<NetworkEpisodeList?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(uniqueSlug)
        // Nullable values are preceded by a presence flag (1 = present, 0 = null)
        if (episodeNo != null) {
            parcel.writeInt(1)
            parcel.writeInt(episodeNo)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(description)
        parcel.writeString(shortUrl)
        parcel.writeString(episodeDuration)
        parcel.writeString(epiDurationHumanRead)
        parcel.writeString(featuredImageUrl)
        parcel.writeString(ac4AudioUrl)
        parcel.writeString(audioUrl)
        // Booleans travel as ints, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isDolbyAtmos) 1 else 0)
        parcel.writeInt(likesCount)
        parcel.writeInt(if (hasLiked) 1 else 0)
        parcel.writeInt(if (isLive) 1 else 0)
        if (show != null) {
            parcel.writeInt(1)
            // The show's bytes follow its flag inline, so on reading, the same parcel is handed to
            // the show's creator, which must consume exactly what this call wrote.
            show.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents() = 0
}

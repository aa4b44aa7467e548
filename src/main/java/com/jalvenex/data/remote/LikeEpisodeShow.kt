/*
 * Holds a show's title, short URL, slug, category and language as five required strings. It is
 * decoded from JSON via Moshi and moved between Android components as a Parcelable.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LikeEpisodeShow(
    @Json(name = "title") val title: String,
    @Json(name = "shortUrl") val shortUrl: String,
    @Json(name = "uniqueSlug") val uniqueSlug: String,
    @Json(name = "category") val category: String,
    @Json(name = "language") val language: String
): Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LikeEpisodeShow> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in Creator, because a parcel carries values by
     * position only.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(shortUrl)
        parcel.writeString(uniqueSlug)
        parcel.writeString(category)
        parcel.writeString(language)
    }

    class Creator : Parcelable.Creator<LikeEpisodeShow> {
        override fun createFromParcel(parcel: Parcel): LikeEpisodeShow {
            // Any null string read back fails the !! check and throws, rather than building a
            // partial object.
            return LikeEpisodeShow(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LikeEpisodeShow?> {
            return arrayOfNulls(size)
        }

    }
}

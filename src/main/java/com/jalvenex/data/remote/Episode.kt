/*
 * Holds one episode, decoded from JSON by Moshi with nine required fields, and copies itself
 * through an Android Parcel. writeToParcel writes the fields in declaration order, and
 * createFromParcel reads them back in exactly that order. Any reordering or new field must
 * therefore change both methods together.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Episode(

        @field:Json(name = "title")
        val title: String,

        @field:Json(name = "description")
        val description: String,

        @field:Json(name = "episodeNo")
        val episodeNo: Int,

        @field:Json(name = "uniqueSlug")
        val uniqueSlug: String,

        @field:Json(name = "featuredImageUrl")
        val featuredImageUrl: String,

        @field:Json(name = "episodeDuration")
        val episodeDuration: String,

        @field:Json(name = "likesCount")
        val likesCount: Int,

        @field:Json(name = "hasLiked")
        val hasLiked: Boolean,

        @field:Json(name = "showShortUrl")
        val showShortUrl: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(episodeNo)
        parcel.writeString(uniqueSlug)
        parcel.writeString(featuredImageUrl)
        parcel.writeString(episodeDuration)
        parcel.writeInt(likesCount)
        // The Boolean is written as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (hasLiked) 1 else 0)
        parcel.writeString(showShortUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Episode> {
        override fun createFromParcel(parcel: Parcel): Episode {
            // Arguments are read in the same order writeToParcel wrote them. Each !! throws a
            // NullPointerException if a string slot reads back null.
            return Episode(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!)
        }

        /**
         * Returns an all-null array of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<Episode?> {
            return arrayOfNulls(size)
        }
    }

}

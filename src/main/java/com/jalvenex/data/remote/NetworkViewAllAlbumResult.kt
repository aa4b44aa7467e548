/*
 * Holds one album entry of a view-all listing, filled by Moshi from the names in the @Json
 * annotations, and can pass between Android components as a Parcelable. writeToParcel and the
 * private Parcel constructor must handle the same fields in the same order, because a Parcel
 * stores values without names.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkViewAllAlbumResult(
        @field:Json(name = "id")
        val id: Int,
        @field:Json(name = "title")
        val title: String,
        @field:Json(name = "type")
        val type: String,
        @field:Json(name = "uniqueSlug")
        val uniqueSlug: String,
        @field:Json(name = "sequence")
        val sequence: Int,
        @field:Json(name = "language")
        val language: String,
        @field:Json(name = "fullLanguage")
        val fullLanguage: String,
        @field:Json(name = "featuredImageUrl")
        val featuredImageUrl: String,
        @field:Json(name = "category")
        val category: String,
        @field:Json(name = "dolbyAssets")
        val dolbyAssets: NetworkDashboardDolbyItem?
): Parcelable {
    /**
     * Reads in the exact order writeToParcel writes, and the !! calls throw if a string slot held
     * null. The final int is the presence flag: a nonzero value means a nested item follows and is
     * read through its own CREATOR.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt().let { if (it != 0) NetworkDashboardDolbyItem.CREATOR.createFromParcel(parcel) else null }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(uniqueSlug)
        parcel.writeInt(sequence)
        parcel.writeString(language)
        parcel.writeString(fullLanguage)
        parcel.writeString(featuredImageUrl)
        parcel.writeString(category)
        // Presence flag followed by the nested item, if any
        if (dolbyAssets != null) {
            parcel.writeInt(1)
            dolbyAssets.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NetworkViewAllAlbumResult> {
        override fun createFromParcel(parcel: Parcel): NetworkViewAllAlbumResult {
            return NetworkViewAllAlbumResult(parcel)
        }

        /**
         * Returns an array of the requested size with every slot empty, which the Parcelable
         * contract uses when reading arrays.
         */
        override fun newArray(size: Int): Array<NetworkViewAllAlbumResult?> {
            return arrayOfNulls(size)
        }
    }
}

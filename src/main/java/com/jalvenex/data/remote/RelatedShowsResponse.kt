/*
 * Holds one related-show entry decoded from JSON through Moshi and lets it move between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel mirror each other, reading
 * and writing the same fields in the same order. The nullable dolbyAssets is preceded by an int
 * flag so the reader knows whether a nested object follows. CREATOR hands the Parcel constructor
 * to the framework.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelatedShowsResponse(
    @Json(name = "id")
    val id: Int,
    @Json(name = "title")
    val title: String,
    @Json(name = "uniqueSlug")
    val uniqueSlug: String,
    @Json(name = "sequence")
    val sequence: Int,
    @Json(name = "language")
    val language: String,
    @Json(name = "fullLanguage")
    val fullLanguage: String,
    @Json(name = "featuredImageUrl")
    val featuredImageUrl: String,
    @Json(name = "category")
    val category: String,
    @Json(name = "dolbyAssets")
    val dolbyAssets: NetworkShowDetailsEpisodeDolbyAssets?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. A flag of 0 yields null
     * dolbyAssets, and any other value reads the nested object from the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().takeIf { it != 0 }?.let { NetworkShowDetailsEpisodeDolbyAssets.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(uniqueSlug)
        parcel.writeInt(sequence)
        parcel.writeString(language)
        parcel.writeString(fullLanguage)
        parcel.writeString(featuredImageUrl)
        parcel.writeString(category)
        // The flag is written in both branches, because without it the reader could not tell a
        // present object from an absent one.
        if (dolbyAssets != null) {
            parcel.writeInt(1)
            dolbyAssets.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RelatedShowsResponse> {
        override fun createFromParcel(parcel: Parcel): RelatedShowsResponse {
            return RelatedShowsResponse(parcel)
        }

        override fun newArray(size: Int): Array<RelatedShowsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RelatedShowsResponse> = Creator()
    }
}

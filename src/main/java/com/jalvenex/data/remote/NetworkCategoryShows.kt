/*
 * Holds one show entry from a category response. It is read from JSON through the Moshi adapter
 * that the JsonClass annotation asks for, and it travels between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in the same order,
 * and a leading int marks whether the nested dolby asset block follows.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkCategoryShows(
    @field:Json(name = "id")
    val id: Int,
    @field:Json(name = "uniqueSlug")
    val uniqueSlug: String,
    @field:Json(name = "title")
    val title: String,
    @field:Json(name = "language")
    val language: String,
    @field:Json(name = "featuredImageUrl")
    val featuredImageUrl: String,
    @field:Json(name = "fullLang")
    val fullLang: String,
    @field:Json(name = "dolbyAssets")
    val dolbyAssets: NetworkCategoryShowsDolbyAssets?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(uniqueSlug)
            writeString(title)
            writeString(language)
            writeString(featuredImageUrl)
            writeString(fullLang)
            // Writes 1 and then the nested fields when dolbyAssets is present, or only 0 when it
            // is null; createFromParcel reads this flag to choose a branch.
            dolbyAssets?.let { writeInt(1); it.writeToParcel(this, 0) } ?: writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<NetworkCategoryShows> {
        override fun createFromParcel(parcel: Parcel) = NetworkCategoryShows(
            id = parcel.readInt(),
            uniqueSlug = parcel.readString()!!,
            title = parcel.readString()!!,
            language = parcel.readString()!!,
            featuredImageUrl = parcel.readString()!!,
            fullLang = parcel.readString()!!,
            dolbyAssets = if (parcel.readInt() != 0)
                NetworkCategoryShowsDolbyAssets.CREATOR.createFromParcel(parcel) else null
        )
        override fun newArray(size: Int): Array<NetworkCategoryShows?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NetworkCategoryShows> = Creator()
    }
}

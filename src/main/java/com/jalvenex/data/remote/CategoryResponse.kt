/*
 * Holds one category record read from JSON, with five required strings and two lists that default
 * to empty when absent, and lets it pass through an Android Parcel. Moshi's generated adapter
 * builds it from JSON. The Parcel constructor and writeToParcel must keep the same field order,
 * and CREATOR is what the platform calls to rebuild an instance.
 */
package com.jalvenex.data.remote

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryResponse(
    @field:Json(name = "uniqueSlug") val uniqueSlug: String,
    @field:Json(name = "name") val name: String,
    @field:Json(name = "titleColor") val titleColor: String,
    @field:Json(name = "backgroundColor") val backgroundColor: String,
    @field:Json(name = "bannerImageUrl") val bannerImageUrl: String,
    @field:Json(name = "languages") val languages: List<NetworkChannelLanguages> = emptyList(),
    @field:Json(name = "shows") val shows: List<NetworkCategoryShows> = emptyList()
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; a null string in the parcel
     * fails at the !! with a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ArrayList<NetworkChannelLanguages>().apply {
            // Each list is prefixed by its size, so a count of 2 repeats the read twice and each
            // entry consumes its own bytes from the parcel.
            repeat(parcel.readInt()) { add(parcelableCreator<NetworkChannelLanguages>().createFromParcel(parcel)) }
        },
        ArrayList<NetworkCategoryShows>().apply {
            repeat(parcel.readInt()) { add(NetworkCategoryShows.CREATOR.createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uniqueSlug)
        parcel.writeString(name)
        parcel.writeString(titleColor)
        parcel.writeString(backgroundColor)
        parcel.writeString(bannerImageUrl)
        parcel.writeInt(languages.size)
        languages.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(shows.size)
        shows.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CategoryResponse> {
        override fun createFromParcel(parcel: Parcel): CategoryResponse = CategoryResponse(parcel)
        override fun newArray(size: Int): Array<CategoryResponse?> = arrayOfNulls(size)
    }
}

/*
 * A show-details payload that a Moshi-generated adapter decodes from JSON and that also implements
 * Parcelable through a hand-written creator and writer. writeToParcel lays the fields out in one
 * fixed order. It puts an int flag of 1 or 0 before each nullable object and an int size before
 * each list. createFromParcel reads the same sequence back, so any field added, removed or
 * reordered must change in both places at once.
 */
package com.jalvenex.data.remote

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowDetailsResponse(

    @Json(name = "artist")
    val artist: NetworkShowDetailsArtist?,

    @Json(name = "bannerImageUrl")
    val bannerImageUrl: String,

    @Json(name = "dolbyAssets")
    val dolbyAssets: NetworkShowDetailsEpisodeDolbyAssets?,

    @Json(name = "categories")
    val categories: List<NetworkShowDetailsCategory?>?,

    @Json(name = "commentsCount")
    val commentsCount: Int,

    @Json(name = "deepUrl")
    val deepUrl: String,

    @Json(name = "description")
    val description: String,

    @Json(name = "releasedYear")
    val releasedYear: String,

    @Json(name = "showDuration")
    val showDuration: String,

    @Json(name = "episodes")
    val episodes: List<NetworkShowDetailsEpisode> = emptyList(),

    @Json(name = "featuredImageUrl")
    val featuredImageUrl: String,

    @Json(name = "hasSubscribed")
    val hasSubscribed: Boolean,

    @Json(name = "language")
    val language: String,

    @Json(name = "fullLang")
    val fullLang: String,

    @Json(name = "season")
    val season: String,

    @Json(name = "title")
    val title: String,

    @Json(name = "uniqueSlug")
    val uniqueSlug: String,

    @Json(name = "shortUrl")
    val shortUrl: String,

    @Json(name = "advertisements")
    val advertisements: List<Advertisement> = emptyList(),
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowDetailsResponse> = object : Parcelable.Creator<ShowDetailsResponse> {
            // Each argument reads the next value in writeToParcel's order; the non-null strings
            // use !! because the writer never stores null for them.
            override fun createFromParcel(parcel: Parcel): ShowDetailsResponse = ShowDetailsResponse(
                artist = if (parcel.readInt() != 0) {
                    // A flag of 1 means an artist object follows in the parcel; 0 means nothing
                    // was written for it, so null is restored.
                    parcelableCreator<NetworkShowDetailsArtist>().createFromParcel(parcel)
                } else {
                    null
                },
                bannerImageUrl = parcel.readString()!!,
                dolbyAssets = if (parcel.readInt() != 0) {
                    NetworkShowDetailsEpisodeDolbyAssets.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                categories = if (parcel.readInt() != 0) {
                    // Categories carry two levels of flags: one for the list itself, then a count,
                    // then one per element; for example [cat, null] is written as 1, 2, 1, <cat>,
                    // 0.
                    List(parcel.readInt()) {
                        if (parcel.readInt() != 0) parcelableCreator<NetworkShowDetailsCategory>().createFromParcel(parcel) else null
                    }
                } else {
                    null
                },
                commentsCount = parcel.readInt(),
                deepUrl = parcel.readString()!!,
                description = parcel.readString()!!,
                releasedYear = parcel.readString()!!,
                showDuration = parcel.readString()!!,
                episodes = List(parcel.readInt()) { NetworkShowDetailsEpisode.CREATOR.createFromParcel(parcel) },
                featuredImageUrl = parcel.readString()!!,
                hasSubscribed = parcel.readInt() != 0,
                language = parcel.readString()!!,
                fullLang = parcel.readString()!!,
                season = parcel.readString()!!,
                title = parcel.readString()!!,
                uniqueSlug = parcel.readString()!!,
                shortUrl = parcel.readString()!!,
                advertisements = List(parcel.readInt()) { Advertisement.CREATOR.createFromParcel(parcel) },
            )

            // Builds an empty array for the framework to fill when a whole array of these objects
            // is unparceled.
            override fun newArray(size: Int): Array<ShowDetailsResponse?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0, so no special content such as a file descriptor is declared.
     */
    override fun describeContents(): Int = 0

    /**
     * The incoming flags are not used; nested objects are written with 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (artist != null) {
            parcel.writeInt(1)
            artist.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(bannerImageUrl)
        if (dolbyAssets != null) {
            parcel.writeInt(1)
            dolbyAssets.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (categories != null) {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            categories.forEach { category ->
                if (category != null) {
                    parcel.writeInt(1)
                    category.writeToParcel(parcel, 0)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(commentsCount)
        parcel.writeString(deepUrl)
        parcel.writeString(description)
        parcel.writeString(releasedYear)
        parcel.writeString(showDuration)
        // Episodes are non-nullable, so only the size is written; an empty list writes 0, and the
        // reader builds an empty list from it.
        parcel.writeInt(episodes.size)
        episodes.forEach { episode ->
            episode.writeToParcel(parcel, 0)
        }
        parcel.writeString(featuredImageUrl)
        // The boolean is stored as an int, and any nonzero value reads back as true.
        parcel.writeInt(if (hasSubscribed) 1 else 0)
        parcel.writeString(language)
        parcel.writeString(fullLang)
        parcel.writeString(season)
        parcel.writeString(title)
        parcel.writeString(uniqueSlug)
        parcel.writeString(shortUrl)
        // Advertisements come last, matching the final read in createFromParcel.
        parcel.writeInt(advertisements.size)
        advertisements.forEach { advertisement ->
            advertisement.writeToParcel(parcel, 0)
        }
    }
}

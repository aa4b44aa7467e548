/*
 * Holds an episode record from JSON, with audio URLs, like state and nested show and Dolby asset
 * data, and carries it between Android components as a Parcelable. Moshi supplies the JSON side
 * through the annotation. writeToParcel and the private Parcel constructor must use exactly the
 * same field order and encoding, and CREATOR gives the framework access to that constructor.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When "show" is absent from the JSON, the list defaults to empty.
 */
@JsonClass(generateAdapter = true)
data class EpisodeLikeResponse(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "uniqueSlug") val uniqueSlug: String,
    @Json(name = "shortUrl") val shortUrl: String,
    @Json(name = "episodeNo") val episodeNo: Int,
    @Json(name = "episodeDuration") val episodeDuration: String,
    @Json(name = "epiDurationHumanRead") val epiDurationHumanRead: String,
    @Json(name = "featuredImageUrl") val featuredImageUrl: String,
    @Json(name = "audioUrl") val audioUrl: String,
    @Json(name = "ac4AudioUrl") val ac4AudioUrl: String,
    @Json(name = "likesCount") val likesCount: Int,
    @Json(name = "isDolbyAtmos") val isDolbyAtmos: Boolean,
    @Json(name = "hasLiked") val hasLiked: Boolean,
    @Json(name = "isLive") val isLive: Boolean,
    @Json(name = "fullLanguage") val fullLanguage: String,
    @Json(name = "show") val show: List<LikeEpisodeShow> = emptyList(),
    @Json(name = "dolbyAssets") val dolbyAssets: LikeEpisodeDolbyAssets?,
) : Parcelable {

    /**
     * Reads fields in the exact order writeToParcel writes them; any mismatch shifts every later
     * read. readString()!! throws if a null string was written, which the non-null string
     * properties prevent.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        title = parcel.readString()!!,
        description = parcel.readString()!!,
        uniqueSlug = parcel.readString()!!,
        shortUrl = parcel.readString()!!,
        episodeNo = parcel.readInt(),
        episodeDuration = parcel.readString()!!,
        epiDurationHumanRead = parcel.readString()!!,
        featuredImageUrl = parcel.readString()!!,
        audioUrl = parcel.readString()!!,
        ac4AudioUrl = parcel.readString()!!,
        likesCount = parcel.readInt(),
        isDolbyAtmos = parcel.readInt() != 0,
        hasLiked = parcel.readInt() != 0,
        isLive = parcel.readInt() != 0,
        fullLanguage = parcel.readString()!!,
        show = ArrayList<LikeEpisodeShow>().apply {
            // The count prefix decides how many show records to read; for example, 2 reads two
            // consecutive LikeEpisodeShow records from the same parcel.
            val count = parcel.readInt()
            for (i in 0 until count) add(LikeEpisodeShow.CREATOR.createFromParcel(parcel))
        },
        dolbyAssets = if (parcel.readInt() != 0) LikeEpisodeDolbyAssets.CREATOR.createFromParcel(parcel)
        else null,
    )

    /**
     * Returns 0 because no special objects such as file descriptors are flattened.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(uniqueSlug)
        dest.writeString(shortUrl)
        dest.writeInt(episodeNo)
        dest.writeString(episodeDuration)
        dest.writeString(epiDurationHumanRead)
        dest.writeString(featuredImageUrl)
        dest.writeString(audioUrl)
        dest.writeString(ac4AudioUrl)
        dest.writeInt(likesCount)
        // Booleans are stored as ints 1 or 0, and the constructor treats any nonzero value as
        // true.
        dest.writeInt(if (isDolbyAtmos) 1 else 0)
        dest.writeInt(if (hasLiked) 1 else 0)
        dest.writeInt(if (isLive) 1 else 0)
        dest.writeString(fullLanguage)
        // The list size is written first so the constructor knows how many items to read back.
        dest.writeInt(show.size)
        for (item in show) item.writeToParcel(dest, 0)
        // The presence flag lets a null dolbyAssets round-trip without writing an empty record.
        if (dolbyAssets != null) {
            dest.writeInt(1)
            dolbyAssets.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EpisodeLikeResponse> =
            object : Parcelable.Creator<EpisodeLikeResponse> {
                override fun createFromParcel(parcel: Parcel): EpisodeLikeResponse =
                    EpisodeLikeResponse(parcel)

                // Returns an array of nulls of the requested size for the framework to fill.
                override fun newArray(size: Int): Array<EpisodeLikeResponse?> =
                    arrayOfNulls(size)
            }
    }
}

/*
 * Carries one page of episode results decoded from JSON by Moshi and lets it cross Android
 * component boundaries as a Parcelable. writeToParcel and CREATOR.createFromParcel must use the
 * same field order: count, nextPage, previousPage, then a size-prefixed list of NetworkEpisodeList
 * items. Each item is written and read by that type's own parcel code.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EpisodeResponse(
    @Json(name = "count") val count: Int?,
    @Json(name = "nextPage") val nextPage: Int?,
    @Json(name = "previousPage") val previousPage: String?,
    @Json(name = "results") val results: List<NetworkEpisodeList> = emptyList()
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        if (count != null) {
            parcel.writeInt(1)
            parcel.writeInt(count)
        } else {
            parcel.writeInt(0)
        }
        if (nextPage != null) {
            parcel.writeInt(1)
            parcel.writeInt(nextPage)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(previousPage)
        // The list length goes first so createFromParcel knows how many items to read, and an
        // empty list writes just 0.
        parcel.writeInt(results.size)
        results.forEach {
            it.writeToParcel(parcel, 0);
        }
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR: Parcelable.Creator<EpisodeResponse>{
        override fun createFromParcel(source: Parcel): EpisodeResponse {
            // Reads the presence flag first. A 0 flag means no value follows, so reading a second
            // int here would shift every later field.
            val count = if (source.readInt() != 0) source.readInt() else null
            val nextPage = if (source.readInt() != 0) source.readInt() else null
            val previousPage = source.readString()
            val arraySize = source.readInt()
            val results = (0 until arraySize).map {
                NetworkEpisodeList.CREATOR.createFromParcel(source)
            }
            return EpisodeResponse(count = count, nextPage = nextPage, previousPage = previousPage, results = results)
        }

        override fun newArray(size: Int): Array<EpisodeResponse?> {
            return arrayOfNulls(size)
        }
    }
}

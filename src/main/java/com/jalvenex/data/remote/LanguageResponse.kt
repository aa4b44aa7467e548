/*
 * Holds one page of language results with a count and next/previous links, decodable by Moshi and
 * transferable as a Parcelable. The parcel layout is count, next, previous, the result count, then
 * each NetworkLanguageResult written by its own writeToParcel. createFromParcel rebuilds the list
 * through the creator obtained from parcelableCreator, which has to read the layout that
 * NetworkLanguageResult writes.
 */
package com.jalvenex.data.remote

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LanguageResponse(
    @Json(name = "count") val count: Int,
    @Json(name = "next") val next: String?,
    @Json(name = "previous") val previous: String?,
    @Json(name = "results") val results: List<NetworkLanguageResult>
): Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // count is non-null, so unlike in EpisodeResponse it is written as a plain int without a
        // presence flag.
        parcel.writeInt(count)
        parcel.writeString(next)
        parcel.writeString(previous)
        parcel.writeInt(results.size)
        results.forEach {
            it.writeToParcel(parcel, 0)
        }
    }
    companion object CREATOR : Parcelable.Creator<LanguageResponse> {
        override fun createFromParcel(source: Parcel): LanguageResponse {
            val count = source.readInt()
            val next = source.readString()
            val previous = source.readString()
            val resultsSize = source.readInt()
            // Example: a stored size of 3 runs the loop for 0, 1 and 2, reading three results in
            // order, while a size of 0 leaves the list empty.
            val results = arrayListOf<NetworkLanguageResult>()
            (0 until resultsSize).forEach {
                results.add(parcelableCreator<NetworkLanguageResult>().createFromParcel(source))
            }
            return LanguageResponse(
                results = results,
                next = next,
                previous = previous,
                count = count)
        }

        override fun newArray(size: Int): Array<LanguageResponse?> = arrayOfNulls(size)
    }
}

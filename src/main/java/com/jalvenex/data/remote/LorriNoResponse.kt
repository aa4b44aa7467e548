/*
 * Holds one page of a paginated listing as read from JSON by Moshi (total count, next and previous
 * page links, and the page's results) and lets it travel through an Android Parcel. writeToParcel
 * and Creator.createFromParcel must handle the same fields in the same order: a presence flag and
 * value for count, the two links, then the result count followed by each result.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LorriNoResponse(
    @field:Json(name = "count")   val count:    Int?,
    @field:Json(name = "next")    val next:     String?,
    @field:Json(name = "previous")val previous: String?,
    @field:Json(name = "results") val results:  List<NetworkLorriNoResult> = emptyList()
): Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Count is written as a flag plus a value so that null survives the round trip: 5 becomes
        // 1 then 5, and null becomes a lone 0.
        if (count != null) { writeInt(1); writeInt(count) } else writeInt(0)
        writeString(next)
        writeString(previous)
        writeInt(results.size)
        results.forEach { it.writeToParcel(this, 0) }
    }

    class Creator : Parcelable.Creator<LorriNoResponse> {
        override fun createFromParcel(parcel: Parcel): LorriNoResponse {
            val count = if (parcel.readInt() == 0) null else parcel.readInt()
            val next = parcel.readString()
            val previous = parcel.readString()
            // Reads the list length written by writeToParcel, then decodes that many items with
            // NetworkLorriNoResult.CREATOR.
            val size = parcel.readInt()
            val results = ArrayList<NetworkLorriNoResult>(size)
            repeat(size) { results.add(NetworkLorriNoResult.CREATOR.createFromParcel(parcel)) }
            return LorriNoResponse(
                count = count,
                next = next,
                previous = previous,
                results = results
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<LorriNoResponse>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LorriNoResponse> = Creator()
    }
}

/*
 * Holds one page of a paginated album listing read from JSON, with the same shape and Parcel
 * layout as LorriNoResponse. Count is written behind a presence flag, then the next and previous
 * links, then the number of results and each result in turn.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ViewAllAlbumResponse(
    @field:Json(name = "count")   val count:    Int?,
    @field:Json(name = "next")    val next:     String?,
    @field:Json(name = "previous")val previous: String?,
    @field:Json(name = "results") val results: List<NetworkViewAllAlbumResult> = emptyList()
): Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        if (count != null) { writeInt(1); writeInt(count) } else writeInt(0)
        writeString(next)
        writeString(previous)
        writeInt(results.size)
        results.forEach { it.writeToParcel(this, 0) }
    }

    class Creator : Parcelable.Creator<ViewAllAlbumResponse> {
        override fun createFromParcel(parcel: Parcel): ViewAllAlbumResponse {
            // The flag written first decides whether a count value follows; a zero flag restores
            // null.
            val count = if (parcel.readInt() == 0) null else parcel.readInt()
            val next = parcel.readString()
            val previous = parcel.readString()
            // The size read here must equal the number of results written, because each
            // createFromParcel call moves the parcel past one item.
            val size = parcel.readInt()
            val results = ArrayList<NetworkViewAllAlbumResult>(size)
            repeat(size) { results.add(NetworkViewAllAlbumResult.CREATOR.createFromParcel(parcel)) }
            return ViewAllAlbumResponse(
                count = count,
                next = next,
                previous = previous,
                results = results
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ViewAllAlbumResponse>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ViewAllAlbumResponse> = Creator()
    }
}

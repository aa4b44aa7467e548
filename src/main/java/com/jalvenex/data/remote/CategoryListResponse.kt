/*
 * CategoryListResponse holds one page of category results with an optional count and next and
 * previous links, mapped from JSON by Moshi and carried in Parcels. writeToParcel and the Parcel
 * constructor must keep the same order: a presence flag, then count if present, then the two
 * strings, the list size and each result.
 */
package com.jalvenex.data.remote

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryListResponse(
    @Json(name = "count") val count: Int?,
    @Json(name = "next") val next: String?,
    @Json(name = "previous") val previous: String?,
    @Json(name = "results") val results: List<NetworkCategoryListResult>

) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        ArrayList<NetworkCategoryListResult>().apply {
            repeat(parcel.readInt()) {
                // Each element is rebuilt by the Parcelize creator, which reads what that
                // element's writeToParcel wrote.
                add(parcelableCreator<NetworkCategoryListResult>().createFromParcel(parcel))
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (count != null) {
            parcel.writeInt(1)
            parcel.writeInt(count)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(next)
        parcel.writeString(previous)
        parcel.writeInt(results.size)
        results.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CategoryListResponse> {
        override fun createFromParcel(parcel: Parcel): CategoryListResponse = CategoryListResponse(parcel)
        override fun newArray(size: Int): Array<CategoryListResponse?> = arrayOfNulls(size)
    }
}

/*
 * Carries one search section decoded from JSON: a list of items, a name, an optional section type
 * and a subtitle. It implements Parcelable by hand so it can be passed between Android components.
 * The Parcel constructor reads in the same order writeToParcel writes, with items as a
 * count-prefixed list and sectionType guarded by an int presence flag.
 */
package com.jalvenex.data.remote

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResponse(
    @Json(name = "items")
    val items: List<NetworkSearchItem>,
    @Json(name = "name")
    val name: String,
    @Json(name = "sectionType")
    val sectionType: NetworkSearchSectionType?,
    @Json(name = "subtitle")
    val subtitle: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // Item count followed by the items themselves, without per-item null markers
        parcel.readInt().let { count ->
            ArrayList<NetworkSearchItem>(count).apply {
                // Each item is rebuilt by NetworkSearchItem's own creator. For two items the
                // parcel holds 2 and then the two item bodies, and a count of 0 yields an empty
                // list.
                repeat(count) { add(parcelableCreator<NetworkSearchItem>().createFromParcel(parcel)) }
            }
        },
        parcel.readString()!!,
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<NetworkSearchSectionType>().createFromParcel(parcel) },
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, 0)
        }
        parcel.writeString(name)
        // Flag 1 comes before a present sectionType and 0 stands alone, matching the takeIf check
        // in the constructor.
        if (sectionType != null) {
            parcel.writeInt(1)
            sectionType.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(subtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SearchResponse> {
        override fun createFromParcel(parcel: Parcel): SearchResponse {
            return SearchResponse(parcel)
        }

        override fun newArray(size: Int): Array<SearchResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResponse> = Creator()
    }
}

/*
 * Describes a titled, ordered search section with its items; it can be read from JSON through the
 * adapter requested by @JsonClass and is parcelled by hand. writeToParcel writes the six scalar
 * fields, then an item count followed by each item. Creator reads them back in exactly that order,
 * so both sides must change together. If the JSON omits searchItemList, it defaults to an empty
 * list.
 */
package com.jalvenex.data.db.entity

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchSection(
    val slug: String,
    val sectionId: Int,
    val sectionName: String,
    val sequence: Int,
    val title: String,
    val subTitle: String,
    val searchItemList: List<SearchItem> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slug)
        parcel.writeInt(sectionId)
        parcel.writeString(sectionName)
        parcel.writeInt(sequence)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeInt(searchItemList.size)
        searchItemList.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SearchSection> {
        override fun createFromParcel(parcel: Parcel): SearchSection {
            // The !! calls rely on writeToParcel having written non-null strings; a parcel written
            // with another layout would fail here.
            val slug = parcel.readString()!!
            val sectionId = parcel.readInt()
            val sectionName = parcel.readString()!!
            val sequence = parcel.readInt()
            val title = parcel.readString()!!
            val subTitle = parcel.readString()!!
            // A count of 0 leaves searchItemList empty; otherwise the loop reads exactly count
            // items with the SearchItem creator.
            var count = parcel.readInt()
            val searchItemList = ArrayList<SearchItem>(count)
            while (count != 0) {
                searchItemList.add(parcelableCreator<SearchItem>().createFromParcel(parcel))
                count--
            }
            return SearchSection(slug, sectionId, sectionName, sequence, title, subTitle, searchItemList)
        }

        override fun newArray(size: Int): Array<SearchSection?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchSection> = Creator()
    }
}

/*
 * Carries one page of search results and flattens it into an Android Parcel by hand, and Creator
 * rebuilds it by reading the same fields in the same order. writeToParcel and createFromParcel
 * must change together, because any added, removed or reordered field shifts every later read.
 * CREATOR is the static field Android looks up to unparcel the class.
 */
package com.jalvenex.data.db.entity

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class SearchResultPage(
    val page: Int?,
    val percentageMatch: Float,
    val results: List<SearchResult>,
    val search: String,
    val total: Int,
    val totalPages: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1/0 marks whether the nullable page follows
        if (page != null) {
            parcel.writeInt(1)
            parcel.writeInt(page)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeFloat(percentageMatch)
        // The count lets the reader preallocate the list and loop. Each SearchResult writes itself
        // and is read back through its own parcelable creator.
        parcel.writeInt(results.size)
        results.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(search)
        parcel.writeInt(total)
        parcel.writeInt(totalPages)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SearchResultPage> {
        override fun createFromParcel(parcel: Parcel): SearchResultPage {
            // The 1/0 flag is read first; a 0 yields null without reading a page value.
            val page = if (parcel.readInt() != 0) parcel.readInt() else null
            val percentageMatch = parcel.readFloat()
            var count = parcel.readInt()
            val results = ArrayList<SearchResult>(count)
            while (count != 0) {
                results.add(parcelableCreator<SearchResult>().createFromParcel(parcel))
                count--
            }
            val search = parcel.readString()!!
            val total = parcel.readInt()
            val totalPages = parcel.readInt()
            return SearchResultPage(page, percentageMatch, results, search, total, totalPages)
        }

        override fun newArray(size: Int): Array<SearchResultPage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultPage> = Creator()
    }
}

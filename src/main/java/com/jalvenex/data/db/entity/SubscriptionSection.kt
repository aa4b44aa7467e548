/*
 * SubscriptionSection groups Subscription entries under a section id and name; it is read from
 * JSON by Moshi and passed between Android components as a Parcelable. writeToParcel writes the
 * two strings, then a count, then each subscription inline. The nested creator reads the same
 * sequence back and delegates each item to Subscription.CREATOR.
 */
package com.jalvenex.data.db.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionSection(
        val sectionId: String,
        val sectionName: String,
        val subscriptionList: List<Subscription> = listOf()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sectionId)
        parcel.writeString(sectionName)
        val subscriptions = subscriptionList
        val length = subscriptions.size
        // The count comes before the items so the reader knows how many Subscription records
        // follow; an empty list writes just 0.
        parcel.writeInt(length)
        var i = 0
        while (i < length) {
            // Items are written directly rather than through writeParcelable, so no class name is
            // stored and the reader must call Subscription.CREATOR itself.
            subscriptions[i].writeToParcel(parcel, 0)
            i += 1
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionSection> = SubscriptionSectionCreator()
    }

    class SubscriptionSectionCreator : Parcelable.Creator<SubscriptionSection> {
        override fun createFromParcel(parcel: Parcel): SubscriptionSection {
            // !! throws if a null string was stored in this slot.
            val sectionId = parcel.readString()!!
            val sectionName = parcel.readString()!!
            val size = parcel.readInt()
            val list = ArrayList<Subscription>(size)
            // Counts down from the stored size; with size 0 the loop is skipped and the list stays
            // empty.
            var i = size
            while (i != 0) {
                list.add(Subscription.CREATOR.createFromParcel(parcel))
                i--
            }
            return SubscriptionSection(sectionId, sectionName, list)
        }

        override fun newArray(size: Int): Array<SubscriptionSection?> {
            return arrayOfNulls(size)
        }
    }
}

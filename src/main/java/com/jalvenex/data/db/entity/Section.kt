/*
 * Holds one section's display fields and its dashboards, and is carried as JSON through Moshi and
 * between Android components as a Parcelable with hand-written parceling. writeToParcel and
 * SectionCreator.createFromParcel must handle the fields in the same order, because a parcel
 * stores values without names.
 */
package com.jalvenex.data.db.entity

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Section (
        val sectionName: String,
        val sequence: Int,
        val title: String,
        val subTitle: String,
        val uniqueSlug: String,
        val color: String,
        val imageUrl: String,
        val backgroundImageUrl: String,
        val backgroundImageMobileUrl: String,
        val dashboardList: List<Dashboard> = emptyList()
        ): Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Section> = SectionCreator()
    }

    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sectionName)
        parcel.writeInt(sequence)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(uniqueSlug)
        parcel.writeString(color)
        parcel.writeString(imageUrl)
        parcel.writeString(backgroundImageUrl)
        parcel.writeString(backgroundImageMobileUrl)
        // The list is stored as a count followed by each Dashboard's own parceled data, written
        // with flags 0.
        parcel.writeInt(dashboardList.size)
        dashboardList.map {
            it.writeToParcel(parcel, 0)
        }
    }

    class SectionCreator : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section {
            return parcel.run {

                val sectionName = readString()
                val sequence = readInt()
                val title = readString()
                val subTitle = readString()
                val uniqueSlug = readString()
                val color = readString()
                val imageUrl = readString()
                val backgroundImageUrl = readString()
                val backgroundImageMobileUrl = readString()
                val dashboardSize = readInt()

                val dashboards = ArrayList<Dashboard>(dashboardSize).apply {
                    // Runs dashboardSize times, counting from dashboardSize down to 1, so a count
                    // of 0 reads no dashboards.
                    for (i in dashboardSize downTo 1 step 1) {
                        add(parcelableCreator<Dashboard>().createFromParcel(parcel))
                    }
                }

                // The non-null assertions hold for parcels made by writeToParcel, which writes
                // only non-null strings; any other parcel that holds a null string throws here.
                Section(sectionName!!, sequence, title!!, subTitle!!, uniqueSlug!!, color!!, imageUrl!!,
                        backgroundImageUrl!!, backgroundImageMobileUrl!!, dashboards)
            }
        }

        override fun newArray(size: Int): Array<Section?> {
            return arrayOfNulls(size)
        }

    }
}

/*
 * Subscription is a data class serialised by Moshi that also implements Parcelable by hand,
 * writing its five fields as strings and reading them back through a nested creator.
 */
package com.jalvenex.data.db.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Subscription(
        val uniqueSlug: String,
        val title: String,
        val featuredImageUrl: String,
        val fullLanguage: String?,
        val category: String?) : Parcelable {
override fun describeContents(): Int {
    return 0
}

/**
 * Writes the fields in constructor order; createFromParcel at 155 must read them in this same
 * order, since a parcel stores no field names.
 */
override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(uniqueSlug);
    parcel.writeString(title);
    parcel.writeString(featuredImageUrl);
    parcel.writeString(fullLanguage)
    parcel.writeString(category)

}
companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Subscription> = SubscriptionCreator()
}

class SubscriptionCreator : Parcelable.Creator<Subscription> {
    override fun createFromParcel(parcel: Parcel): Subscription {
        return Subscription(parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<Subscription?> {
        return arrayOfNulls(size)
    }
}
}

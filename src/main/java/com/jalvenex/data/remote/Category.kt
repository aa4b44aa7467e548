/*
 * Category holds an id, a name and a unique slug, read from JSON through Moshi annotations and
 * passed between Android components as a Parcelable. The Parcel constructor reads an int and then
 * two strings, which is exactly the order writeToParcel writes them.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "uniqueSlug") val uniqueSlug: String
) : Parcelable {
    /**
     * Throws NullPointerException if either string read from the parcel is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(uniqueSlug)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category = Category(parcel)
        override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
    }
}

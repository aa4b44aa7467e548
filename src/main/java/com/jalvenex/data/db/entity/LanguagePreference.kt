/*
 * Wraps a single name string that Moshi reads and writes under the JSON key "name" and that can
 * pass through a Parcel. Equality and hashCode use only name, so two instances with the same name
 * are interchangeable in sets and maps, and toString returns the bare name.
 */
package com.jalvenex.data.db.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LanguagePreference(@field:Json(name = "name")val name: String) : Parcelable {

    override fun toString(): String = name

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        return (this === other || (other is LanguagePreference && this.name == other.name))
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class LanguagePreferenceParcelCreator : Parcelable.Creator<LanguagePreference> {
        /**
         * The !! throws if the Parcel holds a null string where the name was written.
         */
        override fun createFromParcel(parcel: Parcel): LanguagePreference = LanguagePreference(parcel.readString()!!)


        override fun newArray(size: Int): Array<LanguagePreference?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LanguagePreference> = LanguagePreferenceParcelCreator()
    }
}

/*
 * Wraps a single language name that Moshi decodes from JSON and Android passes as a Parcelable.
 * toString returns the bare name, so string templates and concatenation show only the name.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LanguagePreference(@Json(name = "name") val name: String) : Parcelable {
    override fun toString(): String {
        return name
    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
    companion object CREATOR: Parcelable.Creator<LanguagePreference>{
        override fun createFromParcel(source: Parcel): LanguagePreference {
            val name = source.readString()
            // The non-null assertion throws if the parcel held a null string, since name cannot be
            // null.
            return LanguagePreference(name = name!!)
        }

        override fun newArray(size: Int): Array<LanguagePreference?> = arrayOfNulls(size)
    }


}

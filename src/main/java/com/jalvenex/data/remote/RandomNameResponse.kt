/*
 * Wraps a single non-null name, which Moshi parses from JSON and Android flattens into a Parcel as
 * one string.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RandomNameResponse(val name: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<RandomNameResponse> {
        /**
         * The non-null assertion throws if the parcel holds a null string; writeToParcel never
         * writes one, because name cannot be null.
         */
        override fun createFromParcel(source: Parcel): RandomNameResponse = RandomNameResponse(source.readString()!!)

        override fun newArray(size: Int): Array<RandomNameResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RandomNameResponse> = Creator()
    }
}

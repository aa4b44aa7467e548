/*
 * Holds a like count and whether it was liked, parsed from JSON via Moshi and carried between
 * Android components as a Parcelable.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LikeResponse(
    @Json(name = "likes") val likes: Int,
    @Json(name = "hasLiked") val hasLiked: Boolean
): Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LikeResponse> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(likes)
        // The flag is stored as 1 or 0, and createFromParcel treats any non-zero int as true.
        parcel.writeInt(if (hasLiked) 1 else 0)
    }

    class Creator : Parcelable.Creator<LikeResponse> {
        override fun createFromParcel(parcel: Parcel): LikeResponse {
            return LikeResponse(parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<LikeResponse?> {
            return arrayOfNulls(size)
        }

    }
}

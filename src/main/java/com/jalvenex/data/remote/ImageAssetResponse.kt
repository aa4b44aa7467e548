/*
 * Holds image links and a platform string for one asset, decoded by Moshi and passed between
 * Android components as a Parcelable. writeToParcel emits an id presence flag, the optional id,
 * then the four strings, and createFromParcel reads them back in exactly that sequence. Changing
 * one side without the other shifts every later field.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageAssetResponse(
    @Json(name = "id") val id: Int?,
    @Json(name = "logoUrl") val logoUrl: String?,
    @Json(name = "headerDecorationUrl") val headerDecorationUrl: String?,
    @Json(name = "backgroundImageUrl") val backgroundImageUrl: String?,
    @Json(name = "platform") val platform: String?
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable id is written as a presence flag followed by the value
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null, so the URL and platform fields need no presence flag of their
        // own.
        parcel.writeString(logoUrl)
        parcel.writeString(headerDecorationUrl)
        parcel.writeString(backgroundImageUrl)
        parcel.writeString(platform)
    }
    companion object CREATOR: Parcelable.Creator<ImageAssetResponse>{
        override fun createFromParcel(source: Parcel): ImageAssetResponse {
            // Example: a parcel starting 1, 42 yields id 42, while one starting 0 yields null and
            // the next read begins at logoUrl.
            val id = if (source.readInt() != 0) source.readInt() else null
            val logoUrl = source.readString()
            val headerDecorationUrl = source.readString()
            val backgroundImageUrl = source.readString()
            val platform = source.readString()
            return ImageAssetResponse(
                id = id,
                logoUrl = logoUrl,
                headerDecorationUrl = headerDecorationUrl,
                backgroundImageUrl = backgroundImageUrl,
                platform = platform)
        }

        override fun newArray(size: Int): Array<ImageAssetResponse?> {
            return arrayOfNulls(size)
        }
    }
}

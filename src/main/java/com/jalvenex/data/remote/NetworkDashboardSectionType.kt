/*
 * Holds a dashboard section type's id, name and slug, read from JSON through a generated Moshi
 * adapter and passed between Android components as a Parcelable.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkDashboardSectionType(
  @Json(name = "id") val id: Int,
  @Json(name = "name") val name: String,
  @Json(name = "uniqueSlug") val uniqueSlug: String,
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * The field order here must match the reads in createFromParcel, because a Parcel is read back
   * by position.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(id)
    dest.writeString(name)
    dest.writeString(uniqueSlug)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<NetworkDashboardSectionType> = object :
      Parcelable.Creator<NetworkDashboardSectionType> {
        // The !! assumes non-null strings, which holds because writeToParcel only writes the
        // non-null properties.
        override fun createFromParcel(parcel: Parcel): NetworkDashboardSectionType =
            NetworkDashboardSectionType(
          id = parcel.readInt(),
          name = parcel.readString()!!,
          uniqueSlug = parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<NetworkDashboardSectionType?> =
            arrayOfNulls(size)
      }
  }
}

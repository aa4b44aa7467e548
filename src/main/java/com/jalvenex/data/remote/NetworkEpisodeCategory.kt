/*
 * Holds an episode category's name and slug, read from JSON through a generated Moshi adapter and
 * passed between Android components as a Parcelable.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkEpisodeCategory(
  @Json(name = "name") val name: String,
  @Json(name = "uniqueSlug") val uniqueSlug: String,
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Writes name before uniqueSlug. createFromParcel reads in the same order, so reordering only
   * one side swaps the two values.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
    dest.writeString(uniqueSlug)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<NetworkEpisodeCategory> = object :
      Parcelable.Creator<NetworkEpisodeCategory> {
        override fun createFromParcel(parcel: Parcel): NetworkEpisodeCategory =
            NetworkEpisodeCategory(
          name = parcel.readString()!!,
          uniqueSlug = parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<NetworkEpisodeCategory?> = arrayOfNulls(size)
      }
  }
}

/*
 * Holds one person entry attached to a live show, which Moshi can decode and a Parcel can carry.
 * writeToParcel writes id and then four strings, and Creator reads them back in the same order.
 * Any added field must be written and read at the same position.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveShowRjs(
  val id: Int,
  val name: String,
  val uniqueSlug: String,
  val bio: String,
  val profileImageUrl: String
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    parcel.writeString(name)
    parcel.writeString(uniqueSlug)
    parcel.writeString(bio)
    parcel.writeString(profileImageUrl)
  }

  class Creator : Parcelable.Creator<LiveShowRjs> {
    /**
     * Each !! relies on writeToParcel having written a non-null string in that slot, since every
     * property is non-null.
     */
    override fun createFromParcel(parcel: Parcel): LiveShowRjs {
      return LiveShowRjs(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
      )
    }

    override fun newArray(size: Int): Array<LiveShowRjs?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<LiveShowRjs> = Creator()
  }
}

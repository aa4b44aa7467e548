/*
 * Holds one live-show listing decoded from JSON and lets it be passed inside an Android Parcel.
 * writeToParcel writes the slug, the name, the show count, each show and then the subtitle.
 * Creator.createFromParcel reads them back in exactly that order, and CREATOR is the static field
 * that Parcel reads through.
 */
package com.jalvenex.data.remote

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LiveShowResponse(
  val uniqueSlug: String,
  val name: String,
  val shows: List<LiveShowItem>,
  val subtitle: String,
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(uniqueSlug)
    parcel.writeString(name)
    // The count goes first so the reader knows how many LiveShowItem records follow; an empty list
    // writes 0 and nothing more.
    parcel.writeInt(shows.size)
    shows.forEach {
      it.writeToParcel(parcel, 0)
    }
    parcel.writeString(subtitle)
  }

  override fun describeContents(): Int = 0

  class Creator : Parcelable.Creator<LiveShowResponse> {
    override fun createFromParcel(parcel: Parcel): LiveShowResponse {
      return LiveShowResponse(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { count ->
          ArrayList<LiveShowItem>(count).apply {
            repeat(count) {
              // Reads exactly count items through LiveShowItem's own creator, consuming the
              // records in the order they were written.
              add(parcelableCreator<LiveShowItem>().createFromParcel(parcel))
            }
          }
        },
        parcel.readString()!!,
      )
    }

    override fun newArray(size: Int): Array<LiveShowResponse?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<LiveShowResponse> = Creator()
  }
}

/*
 * Response model that Moshi reads from JSON and that is passed through a Parcel by hand-written
 * code. Parcel data is positional, so writeToParcel and Creator.createFromParcel must handle the
 * same fields in the same order with the same encodings. Nested Artist, Category and Episode
 * values are written and read by their own Parcelable code.
 */
package com.jalvenex.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
public data class RalleNiaResponse(
  @Json(name = "title") val title: String,
  @Json(name = "uniqueSlug") val uniqueSlug: String,
  @Json(name = "shortUrl") val shortUrl: String,
  @Json(name = "description") val description: String,
  @Json(name = "season") val season: String,
  @Json(name = "language") val language: String,
  @Json(name = "deepUrl") val deepUrl: String,
  @Json(name = "commentsCount") val commentsCount: Int,
  @Json(name = "hasSubscribed") val hasSubscribed: Boolean,
  @Json(name = "artist") val artist: Artist?,
  @Json(name = "categories") val categories: List<Category>,
  @Json(name = "episode") val episode: Episode,
  @Json(name = "playheadPosition") val playheadPosition: Long = 0L,
  @Json(name = "remainingTime") val remainingTime: String,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeString(uniqueSlug)
    parcel.writeString(shortUrl)
    parcel.writeString(description)
    parcel.writeString(season)
    parcel.writeString(language)
    parcel.writeString(deepUrl)
    parcel.writeInt(commentsCount)
    // The Boolean is stored as an int, 1 or 0, and read back as a non-zero check.
    parcel.writeInt(if (hasSubscribed) 1 else 0)
    // A presence flag comes before the nullable artist: 1 followed by its data, or 0 alone.
    if (artist != null) {
      parcel.writeInt(1)
      artist.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    // The size prefix tells the reader how many Category records follow.
    parcel.writeInt(categories.size)
    categories.forEach { it.writeToParcel(parcel, 0) }
    episode.writeToParcel(parcel, 0)
    parcel.writeLong(playheadPosition)
    parcel.writeString(remainingTime)
  }

  public class Creator : Parcelable.Creator<RalleNiaResponse> {
    override fun createFromParcel(parcel: Parcel): RalleNiaResponse {
      // Each string field is non-null, so a null read here throws NullPointerException.
      val title = parcel.readString()!!
      val uniqueSlug = parcel.readString()!!
      val shortUrl = parcel.readString()!!
      val description = parcel.readString()!!
      val season = parcel.readString()!!
      val language = parcel.readString()!!
      val deepUrl = parcel.readString()!!
      val commentsCount = parcel.readInt()
      val hasSubscribed = parcel.readInt() != 0
      // The flag written before artist decides whether Artist data is read or skipped.
      val artist = if (parcel.readInt() != 0) Artist.CREATOR.createFromParcel(parcel) else null
      var categoryCount = parcel.readInt()
      val categories = ArrayList<Category>(categoryCount)
      // A count of zero leaves categories empty and moves straight on to the episode.
      while (categoryCount != 0) {
        categories.add(Category.CREATOR.createFromParcel(parcel))
        categoryCount--
      }
      val episode = Episode.CREATOR.createFromParcel(parcel)
      // The 0L default applies only when building from JSON; the parcel always carries the value.
      val playheadPosition = parcel.readLong()
      val remainingTime = parcel.readString()!!
      // The arguments are positional and must follow the constructor's parameter order.
      return RalleNiaResponse(title, uniqueSlug, shortUrl, description, season, language,
          deepUrl, commentsCount, hasSubscribed, artist, categories, episode, playheadPosition,
          remainingTime)
    }

    override fun newArray(size: Int): Array<RalleNiaResponse?> = arrayOfNulls(size)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<RalleNiaResponse> = Creator()
  }
}

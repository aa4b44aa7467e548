/*
 * Holds the list of comments from a response. Moshi generates its JSON adapter, and its Parcelable
 * support is written by hand. writeToParcel writes the list size and then each Comment, and
 * Creator.createFromParcel reads the size and rebuilds that many comments in the same order.
 */
package com.jalvenex.data.remote

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
public data class CommentResponse(
  @Json(name = "comments") val comments: List<Comment>,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(comments.size)
    comments.forEach { it.writeToParcel(parcel, 0) }
  }

  public class Creator : Parcelable.Creator<CommentResponse> {
    override fun createFromParcel(parcel: Parcel): CommentResponse {
      var size = parcel.readInt()
      val comments = ArrayList<Comment>(size)
      // A size of zero skips the loop and gives an empty list.
      while (size != 0) {
        // This reads with the creator from kotlinx.parcelize, which must consume exactly what
        // Comment.writeToParcel wrote.
        comments.add(parcelableCreator<Comment>().createFromParcel(parcel))
        size--
      }
      return CommentResponse(comments)
    }

    override fun newArray(size: Int): Array<CommentResponse?> = arrayOfNulls(size)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<CommentResponse> = Creator()
  }
}

/*
 * Holds one comment from the remote API as a Moshi-parsed, Parcelable data class, together with
 * its author and edit flags, and derives a display form of its creation time.
 */
package com.jalvenex.data.remote

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import app.livedata.TimeUtils

@JsonClass(generateAdapter = true)
@Parcelize
data class Comment(
    @field:Json(name = "id")
    val id: String,

    @field:Json(name = "createdAt")
    val createdAt: String,

    @field:Json(name = "message")
    val message: String,

    @field:Json(name = "isEdit")
    var isEdit: Boolean? = false,

    @field:Json(name = "isEditView")
    var isEditView: Boolean? = false,

    @field:Json(name = "user")
    val user: UserDetails?
) : Parcelable {

    /**
     * Returns an empty createdAt unchanged. Any other value is passed to
     * TimeUtils.instance.toTimeAgoIst, and this happens on every access because the result is not
     * cached.
     */
    val createdAtAgo: String
        get() {
            return if (createdAt.isNullOrEmpty()) {
                createdAt
            } else {
                TimeUtils.instance.toTimeAgoIst(createdAt)
            }
        }
}

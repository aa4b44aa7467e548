/*
 * Wraps an optional AudienceData payload and a success flag, both null by default, in a parcelable
 * response body.
 */
package com.jalvenex.data.remote

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AudienceChannelResponse(
    @Json(name = "data")
    val data: AudienceData? = null,

    @Json(name = "success")
    val success: Boolean? = null
) : Parcelable

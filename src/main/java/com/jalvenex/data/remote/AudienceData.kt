/*
 * Carries four optional properties: mode, total, channelExist and users. Each is null by default,
 * so an empty JSON object or any missing key still yields an instance.
 */
package com.jalvenex.data.remote

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AudienceData(
    @Json(name = "mode")
    val mode: Int? = null,

    @Json(name = "total")
    val total: Int? = null,

    @Json(name = "channel_exist")
    val channelExist: Boolean? = null,

    @Json(name = "users")
    val users: List<String>? = null
) : Parcelable

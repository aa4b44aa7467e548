/*
 * Holds the optional "data" and "success" values of a live channels reply, each null when absent,
 * and can be passed around as a Parcelable.
 */
package com.jalvenex.data.remote

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class LiveChannelsResponse(
    @param:Json(name = "data") val `data`: Data? = null,
    @param:Json(name = "success") val success: Boolean? = null,
) : Parcelable

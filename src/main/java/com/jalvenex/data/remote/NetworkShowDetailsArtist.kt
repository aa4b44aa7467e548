/*
 * Artist reference with an optional name and slug, parcelable and mapped to same-named JSON keys.
 */
package com.jalvenex.data.remote

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NetworkShowDetailsArtist(
		@Json(name = "name") val name: String?,
		@Json(name = "uniqueSlug") val uniqueSlug: String?,
) : Parcelable

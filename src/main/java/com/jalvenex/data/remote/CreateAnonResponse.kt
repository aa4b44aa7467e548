/*
 * Holds the nullable firebaseUserUuid that Moshi reads from JSON, and is Parcelable so it can pass
 * between Android components.
 */
package com.jalvenex.data.remote

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CreateAnonResponse(
    @Json(name = "firebaseUserUuid")
    val firebaseUserUuid: String?
) : Parcelable

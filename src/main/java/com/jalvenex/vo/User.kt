/*
 * Immutable user record that Moshi reads and writes through a generated adapter and that can be
 * passed between Android components as a Parcelable.
 */
package com.jalvenex.vo

import android.os.Parcelable

import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class User(
    val id: Int,
    val userName: String,
    val msg: String,
    val dateTime: Long,
    val isMute: Boolean,
    val isBroadcaster: Boolean,
) : Parcelable

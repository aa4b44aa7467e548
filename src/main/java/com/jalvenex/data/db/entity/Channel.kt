/*
 * Parcelable value holding a channel's slug, display name and icon URL.
 */
package com.jalvenex.data.db.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Channel(
    val slug: String,

    val name: String,

    val iconUrl: String,
): Parcelable

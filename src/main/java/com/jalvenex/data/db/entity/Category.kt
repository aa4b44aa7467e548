/*
 * Parcelable value holding a category's slug, name and two image URLs, all required.
 */
package com.jalvenex.data.db.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Category(
    val slug: String,

    val name: String,

    val bannerImageUrl: String,

    val iconImageUrl: String,
): Parcelable

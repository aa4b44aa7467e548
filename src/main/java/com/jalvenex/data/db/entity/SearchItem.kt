package com.jalvenex.data.db.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Model class for the search list data.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class SearchItem (
        val slug: String,
        val name: String,
        val featuredImageUrl: String?,
        val bannerImageUrl: String?,
        val iconImageUrl: String
): Parcelable

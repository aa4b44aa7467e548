package com.jalvenex.data.db.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Model class for the search list data.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class SearchResult(
        val uniqueSlug: String,
        val showSlug: String?,
        val showName: String?,
        val title: String,
        val featuredImageUrl: String,
        val type: String,
        val language: String,
        val isLive: Boolean? = false
): Parcelable

/*
 * Describes one live show with its rj list, image URLs, begin time and optional finish time, read
 * from JSON by Moshi and passed between Android components as a Parcelable.
 */
package com.jalvenex.data.remote

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class LiveShowItem(
    val id: Int,
    val currentSlug: String,
    val title: String,
    val rj: List<LiveShowRjs>,
    val description: String,
    val language: String,
    val featuredImageUrl: String,
    val bannerImageUrl: String,
    val fullImageUrl: String,
    val beginTime: Long,
    val finishTime: Long?,
    val deepUrl: String,
) : Parcelable {
    /** The name the live screens' host reads the current slug under. */
    val slug: String get() = currentSlug
}

/*
 * Holds one page of search results as read from JSON, with a nullable page and a results list that
 * defaults to empty; as a Parcelable it can be passed between Android components.
 */
package com.jalvenex.data.remote

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SearchResultResponse(
    @Json(name = "search") val search: String,
    @Json(name = "page") val page: Int?,
    @Json(name = "total") val total: Int,
    @Json(name = "totalPages") val totalPages: Int,
    @Json(name = "percentageMatch") val percentageMatch: Float,
    @Json(name = "results") val results: List<NetworkSearchResult> = emptyList()
) : Parcelable

/*
 * Describes a banner record read from JSON with Moshi. No property has a default, and every
 * property except action and showTitle is a non-null String.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerResponse(
        @field:Json(name = "uniqueSlug")
        val uniqueSlug: String,
        @field:Json(name = "action")
        val action: NetworkBannerAction?,
        @field:Json(name = "actionContent")
        val actionContent: String,
        @field:Json(name = "backgroundImageUrl")
        val backgroundImageUrl: String,
        @field:Json(name = "contentSlug")
        val contentSlug: String,
        @field:Json(name = "sequence")
        val sequence: String,
        @field:Json(name = "language")
        val language: String,
        @field:Json(name = "showTitle")
        val showTitle: String?
)

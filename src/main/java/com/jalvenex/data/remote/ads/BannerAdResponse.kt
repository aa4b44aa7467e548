/*
 * Holds one banner ad read from JSON, with each property bound to the key of the same name; only
 * targetType may be null or absent.
 */
package com.jalvenex.data.remote.ads

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerAdResponse(
  @Json(name = "uniqueSlug") val uniqueSlug: String,
  @Json(name = "title") val title: String,
  @Json(name = "details") val details: String,
  @Json(name = "bannerImageUrl") val bannerImageUrl: String,
  @Json(name = "actionType") val actionType: String,
  @Json(name = "targetType") val targetType: String?,
  @Json(name = "actionContent") val actionContent: String,
  @Json(name = "providerLogoUrl") val providerLogoUrl: String,
)

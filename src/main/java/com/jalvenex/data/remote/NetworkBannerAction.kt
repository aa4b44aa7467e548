package com.jalvenex.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The action a hero banner performs when tapped: its id and its name fill Banner.actionId and
 * Banner.actionName.
 */
@JsonClass(generateAdapter = true)
data class NetworkBannerAction(
    @field:Json(name = "id")
    val id: Int,
    @field:Json(name = "name")
    val name: String
)

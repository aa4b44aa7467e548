package com.jalvenex.data.db.entity

/**
 * Brand images of the app (logo, header decoration, background), one row of `image_asset`.
 */
data class ImageAsset(
    val id: String,
    val logoUrl: String?,
    val headerDecorationUrl: String?,
    val backgroundImageUrl: String?,
    val platform: String?
)

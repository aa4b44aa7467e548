/*
 * Holds one banner's display and action data; Parcelize generates the Parcelable code so instances
 * can pass through Bundles.
 */
package com.jalvenex.data.db.entity

import android.os.Parcelable
import com.jalvenex.ui.dashboard.section.banner.BannerType
import kotlinx.android.parcel.Parcelize

/**
 * bannerType defaults to BannerType.Banner but is nullable.
 */
@Parcelize
data class Banner(
    val slug: String,

    val imageUrl: String,

    val language: String,

    val actionId: Int,

    val actionName: String,

    val actionContent: String,

    val contentSlug: String?,

    val providerLogoUrl: String? = null,

    val showTitle: String? = null,

    val bannerType: BannerType? = BannerType.Banner,

) : Parcelable

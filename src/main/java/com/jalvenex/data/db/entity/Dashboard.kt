/*
 * Dashboard entry with a Moshi-generated JSON adapter, made Parcelable by Parcelize.
 */
package com.jalvenex.data.db.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Moshi rejects JSON that omits a non-null field such as dolbyIconUrl or sets it to null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Dashboard(
    val slug: String,
    val showSlug: String,
    val title: String,
    val name: String,
    val showName: String,
    val language: String,
    val type: String,
    val isLive: Boolean?,
    val imageUrl: String?,
    val dolbyName: String?,
    val fullLanguage: String?,
    val category: String?,
    val dolbyIconUrl: String
): Parcelable

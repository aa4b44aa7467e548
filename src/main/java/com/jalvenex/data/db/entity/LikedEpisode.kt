package com.jalvenex.data.db.entity

/**
 * An episode the user liked, one row of `liked_episode`; albumSlug is the show's slug.
 */
data class LikedEpisode(
    val uniqueSlug: String,
    val albumSlug: String,
    val title: String,
    val description: String,
    val episodeNo: Int,
    val durationHumanRead: String,
    val imageUri: String,
    val hasLiked: Boolean?
)

package playback

import app.playback.PlayerTrackMapperKt
import com.jalvenex.data.remote.Advertisement
import com.jalvenex.player.PlayerModels

/**
 * The advertisement as a track placed before the episode epSlug (see PlayerTrackMapperKt.toTrack):
 * numbered epiNum, carrying the episode's name and category.
 */
fun Advertisement.toTrackItem(
    epiNum: Int, albumSlug: String?, epSlug: String, epName: String, categorySlug: String, categoryName: String
): PlayerModels.PlayerTrack = PlayerTrackMapperKt.toTrack(this, epiNum, albumSlug, epSlug, epName, categorySlug, categoryName)

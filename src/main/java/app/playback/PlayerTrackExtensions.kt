package app.playback

import com.jalvenex.data.remote.ShowDetailsResponse
import com.jalvenex.player.PlayerModels

/** The show's episodes as tracks, in list order (see PlayerTrackMapperKt.toTracks). */
fun ShowDetailsResponse.toTracks(): List<PlayerModels.PlayerTrack> = PlayerTrackMapperKt.toTracks(this)

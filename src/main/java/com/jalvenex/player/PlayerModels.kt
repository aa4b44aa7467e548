package com.jalvenex.player

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.parcelize.Parcelize

/**
 * The player's control API (MediaPlayerController and PlayerFacade implement it), with the track
 * and state types the player, the downloads and the `track` table share.
 */
interface PlayerModels {
    val playlistLiveData: LiveData<List<PlayerTrack>>
    val episodes: List<PlayerTrack>
    val playerStateLiveData: LiveData<PlaybackState>
    val currentItemLiveData: LiveData<PlayerTrack>
    val flagLiveData: MutableLiveData<Boolean>
    var playlistItems: List<PlayerTrack>
    var repeatMode: Int
    val currentPosition: Long
    val duration: Long
    val progress: Int

    fun playMediaId(mediaId: String)
    fun skipToIndex(index: Int)
    fun prepare()
    fun togglePlayPause()
    fun pause()
    fun setSpeed(speed: Float)
    fun next()
    fun previous()
    fun seekTo(position: Long)
    fun stop()

    enum class PlaybackState { PLAY, PAUSE, STOP, PREPARING, ERROR }

    /**
     * One playable item, and one row of the `track` table (recently played, newest datetime
     * first). Field order is the table's column order.
     */
    @Parcelize
    data class PlayerTrack(
        val id: String,
        val trackNo: Int,
        val title: String?,
        val description: String?,
        val mediaUri: String,
        val imageUri: String?,
        val language: String?,
        var likesCount: Int,
        var hasLiked: Boolean,
        val isDownloaded: Boolean,
        val artist: String?,
        val album: String?,
        val albumSlug: String?,
        val albumUri: String?,
        val category: String?,
        val categorySlug: String?,
        val commentCount: Int?,
        val duration: String?,
        val durationHumanRead: String? = null,
        val durationLong: Long? = null,
        val playHeadPos: Long? = null,
        val datetime: Long = System.currentTimeMillis(),
        val isLive: Boolean,
        val shortUrl: String,
        val showShortUrl: String,
        val trackType: ContentType2,
        val adEpisodeId: String? = null,
        val adEpisodeName: String? = null,
        val adTargetUrl: String? = null,
        val dolbyIcon: String? = null,
        val dolbyFavIcon: String? = null
    ) : Parcelable
}

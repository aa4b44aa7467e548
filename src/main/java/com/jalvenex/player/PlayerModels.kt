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
    /** The queue; null until a list is set. */
    var playlistItems: List<PlayerTrack>?
    var repeatMode: Int
    val currentPosition: Long
    val duration: Long
    val volumePercent: Int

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
    /** Steps back or ahead by the session's seek increment. */
    fun rewind()
    fun fastForward()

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
        var isDownloaded: Boolean,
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
    ) : Parcelable {
        // The names the screens, the service and the mappers read these fields under.
        val episodeId: String get() = id
        val trackId: String get() = id
        val episodeSlug: String get() = id
        val uniqueSlug: String get() = id
        /** The episode slug; a continue-listening row is matched to its show's tracks by it. */
        val slug: String get() = id
        val episodeNumber: Int get() = trackNo
        val episodeName: String? get() = title
        val imageUrl: String? get() = imageUri
        val lang: String? get() = language
        var likeCount: Int
            get() = likesCount
            set(value) { likesCount = value }
        var isLiked: Boolean
            get() = hasLiked
            set(value) { hasLiked = value }
        val showName: String? get() = album
        val showId: String? get() = albumSlug
        /** The show slug a continue-listening row opens. */
        val url: String? get() = albumSlug
        val categoryName: String? get() = category
        val categoryId: String? get() = categorySlug
        val contentLength: String? get() = duration
        val isFree: Boolean get() = isLive
        val contentType: ContentType2 get() = trackType
        val deepUrl: String get() = showShortUrl
        val dolbyUrl: String? get() = dolbyIcon
        val link: String? get() = adTargetUrl
        /** Play head of a continue-listening row, in seconds. */
        val lastPlayedDuration: Long? get() = playHeadPos
        val contentId: Long? get() = playHeadPos
        // What an ad placed before this track takes from it (toTrackItem): the episode name and
        // the category slug and name.
        val showTitle: String? get() = title
        val showImage: String? get() = categorySlug
        val channelSlug: String? get() = category
    }
}

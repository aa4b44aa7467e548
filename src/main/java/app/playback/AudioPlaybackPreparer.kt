package app.playback

import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.jalvenex.player.ContentType2
import com.jalvenex.player.PlayerModels
import logging.AppLogger

/**
 * The media session's preparer for PlayerService: a media id from the controller is played from the
 * playlist that [PlayerFacade] holds, each item tagged with its track's description and metadata, and
 * the "speed" and "repeat_mode" commands of [MediaPlayerController] reach the player.
 */
class AudioPlaybackPreparer(
    private val player: ExoPlayer,
    private val dataSourceFactory: DataSource.Factory
) : MediaSessionConnector.PlaybackPreparer {

    /**
     * A seek that reached the stopped player, kept for the episode prepared next: continue listening seeks to the
     * saved position as soon as the tapped item is published, which is before that item is prepared. An ad prepared
     * in between starts at 0 (the episode after it is sought when it becomes current); the player being ready ends it.
     */
    private var pendingSeek: Long? = null

    init {
        player.addListener(object : Player.Listener {
            override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK && player.playbackState == Player.STATE_IDLE) pendingSeek = newPosition.positionMs
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) pendingSeek = null
            }
        })
    }

    override fun getSupportedPrepareActions(): Long =
        PlaybackStateCompat.ACTION_PREPARE or PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
            PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID

    override fun onPrepare(playWhenReady: Boolean) {
        player.playWhenReady = playWhenReady
        player.prepare()
    }

    /**
     * Loads the whole playlist and starts at [mediaId]. With "needSeekTo" the item that is already
     * current keeps its position; any other episode starts where a pending seek put it, else (and
     * any ad) from the beginning.
     */
    override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) {
        val playlist = PlayerFacade.INSTANCE.playlistItems ?: emptyList()
        val index = playlist.indexOfFirst { it.id == mediaId }
        if (index == -1) {
            AppLogger.w("Player: $mediaId is not in the playlist")
            return
        }
        val keepPosition = extras?.getBoolean("needSeekTo") == true && player.currentMediaItem?.mediaId == mediaId
        val start = when {
            keepPosition -> player.currentPosition
            playlist[index].trackType != ContentType2.Advertisement -> pendingSeek ?: 0L
            else -> 0L
        }
        player.setMediaSources(playlist.map { toMediaSource(it) }, index, start)
        player.playWhenReady = playWhenReady
        player.prepare()
    }

    override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) = Unit

    override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) = Unit

    override fun onCommand(player: Player, command: String, extras: Bundle?, cb: ResultReceiver?): Boolean =
        when (command) {
            "speed" -> {
                player.setPlaybackSpeed(extras?.getFloat("speed") ?: 1f)
                true
            }
            "repeat_mode" -> {
                player.repeatMode = extras?.getInt("repeat_mode") ?: Player.REPEAT_MODE_OFF
                true
            }
            else -> false
        }

    /** The item's tag is the description the queue navigator hands to the session, its extras the track's metadata. */
    private fun toMediaSource(track: PlayerModels.PlayerTrack): MediaSource {
        val metadata = MediaMetadataMapper.toMediaMetadata(track)
        val description = metadata.description
        val tag = MediaDescriptionCompat.Builder()
            .setMediaId(description.mediaId)
            .setTitle(description.title)
            .setSubtitle(description.subtitle)
            .setDescription(description.description)
            .setIconUri(description.iconUri)
            .setMediaUri(description.mediaUri)
            .setExtras(metadata.bundle)
            .build()
        val item = MediaItem.Builder().setMediaId(track.id).setUri(track.mediaUri).setTag(tag).build()
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(item)
    }
}

package extensions

import com.jalvenex.player.ContentType2
import com.jalvenex.player.PlayerModels.PlayerTrack

/**
 * True when the queue holds the same episodes, in the same order, as the playlist; the ads
 * placed between them in the queue are left out of the comparison.
 */
fun isSamePlaylist(playlist: List<PlayerTrack>, queue: List<PlayerTrack>): Boolean =
    queue.filter { it.trackType != ContentType2.Advertisement }.map { it.id } == playlist.map { it.id }

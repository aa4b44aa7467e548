package com.jalvenex.player

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat

import com.google.android.exoplayer2.j1_2
import com.google.android.exoplayer2.y1_2

import x9.c_2

/**
 * Provides a [MediaDescriptionCompat] for a given window index in a [Player]'s [com.google.android.exoplayer2.Timeline].
 *
 */
internal class TimelineQueueNavigator(mediaSession: MediaSessionCompat) : c_2(mediaSession) {
    /**
     * One window object is reused for every lookup instead of being allocated per call.
     */
    private val window: y1_2.c_2

    override fun u(player: j1_2, windowIndex: Int): MediaDescriptionCompat {
        // The cast throws unless the stored value is a MediaDescriptionCompat.
        return player.getCurrentTimeline().n(windowIndex, window).b as MediaDescriptionCompat
    }

    init {
        window = y1_2.c_2()
    }
}

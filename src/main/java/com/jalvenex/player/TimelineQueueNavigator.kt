/*
 * Supplies media-session queue descriptions by reading the tag of each timeline window, so every
 * queued item must carry a MediaDescriptionCompat as its tag or the cast fails.
 */
package com.jalvenex.player

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline

/**
 * Provides a [MediaDescriptionCompat] for a given window index in a [Player]'s [com.google.android.exoplayer2.Timeline].
 *
 */
internal class TimelineQueueNavigator(mediaSession: MediaSessionCompat) :
    com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator(mediaSession) {
    /**
     * Scratch window that getWindow fills in place on each lookup, so no window is allocated per
     * call.
     */
    private val window: Timeline.Window

    override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat {
        return player.getCurrentTimeline().getWindow(windowIndex, window).tag as MediaDescriptionCompat
    }

    init {
        window = Timeline.Window()
    }
}

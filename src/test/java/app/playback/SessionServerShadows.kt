/*
 * Stands in for the media session server in Robolectric tests by routing everything through one
 * process-wide singleton. The session shadow's setters store the callback, metadata, playback
 * state and queue in SessionServer. The controller shadow's getters read those same fields back,
 * so a controller sees whatever the session last set. Controller commands and transport calls
 * become callback invocations posted to the main looper, so they run only when the test lets that
 * looper run. The fields keep their values until reset is called, so a later test can see values
 * left by an earlier one.
 */
package app.playback

import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession

/**
 * Robolectric has no media session server. These shadows do its part for the one session a test
 * creates: a controller's transport calls and commands reach the session's callback on the main
 * looper, and the session's metadata and state are what its controllers read.
 */
object SessionServer {
    /**
     * Holds the last callback the session registered. The handler passed with it is dropped, and
     * every call reaches the callback through dispatch on the main looper.
     */
    var callback: MediaSession.Callback? = null
    var metadata: MediaMetadata? = null
    var state: PlaybackState? = null
    var queue: List<MediaSession.QueueItem>? = null

    /**
     * Clears all four fields at once, so afterwards a controller reads null for metadata, state
     * and queue.
     */
    fun reset() {
        callback = null; metadata = null; state = null; queue = null
    }

    fun dispatch(call: MediaSession.Callback.() -> Unit) {
        // The callback is read when the posted task runs, not when dispatch is called. A callback
        // set or cleared before the looper idles therefore decides whether the call lands. If no
        // callback is set, the call does nothing.
        Handler(Looper.getMainLooper()).post { callback?.call() }
    }
}

@Implements(MediaSession::class)
class SessionServerShadow : ShadowMediaSession() {
    @Implementation
    protected fun setCallback(callback: MediaSession.Callback?, handler: Handler?) {
        SessionServer.callback = callback
    }

    @Implementation
    protected fun setMetadata(metadata: MediaMetadata?) {
        SessionServer.metadata = metadata
    }

    @Implementation
    protected fun setPlaybackState(state: PlaybackState?) {
        SessionServer.state = state
    }

    @Implementation
    protected fun setQueue(queue: List<MediaSession.QueueItem>?) {
        SessionServer.queue = queue
    }
}

@Implements(MediaController::class)
class SessionControllerShadow : ShadowMediaController() {
    @Implementation
    override fun getMetadata(): MediaMetadata? = SessionServer.metadata

    @Implementation
    override fun getPlaybackState(): PlaybackState? = SessionServer.state

    @Implementation
    protected fun getQueue(): List<MediaSession.QueueItem>? = SessionServer.queue

    @Implementation
    protected fun sendCommand(command: String, args: Bundle?, cb: ResultReceiver?) =
        SessionServer.dispatch { onCommand(command, args, cb) }
}

@Implements(MediaController.TransportControls::class)
class SessionTransportShadow {
    /**
     * Each transport call maps to the matching Callback method, posted through dispatch.
     * Positions, media ids and extras are passed on unchanged.
     */
    @Implementation protected fun prepare() = SessionServer.dispatch { onPrepare() }
    @Implementation protected fun play() = SessionServer.dispatch { onPlay() }
    @Implementation protected fun pause() = SessionServer.dispatch { onPause() }
    @Implementation protected fun stop() = SessionServer.dispatch { onStop() }
    @Implementation protected fun seekTo(position: Long) = SessionServer.dispatch { onSeekTo(position) }
    @Implementation protected fun skipToNext() = SessionServer.dispatch { onSkipToNext() }
    @Implementation protected fun skipToPrevious() = SessionServer.dispatch { onSkipToPrevious() }

    @Implementation
    protected fun playFromMediaId(mediaId: String, extras: Bundle?) = SessionServer.dispatch { onPlayFromMediaId(mediaId, extras) }

    @Implementation
    protected fun prepareFromMediaId(mediaId: String, extras: Bundle?) =
        SessionServer.dispatch { onPrepareFromMediaId(mediaId, extras) }
}

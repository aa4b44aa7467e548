package app.playback

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * A device's audio track plays what it is given at its sample rate; Robolectric's counts every frame as played the
 * moment it is written, so the player runs through its queue as fast as it can write (a whole episode, or what is left
 * of the queue, between two looper rounds). Here the play head moves with the clock the tests drive, while the track
 * plays, and never past what was written: audio lasts as long as it is, however busy the machine.
 */
@Implements(AudioTrack::class)
class AudioClockShadow : ShadowAudioTrack() {
    @field:RealObject
    private lateinit var track: AudioTrack
    private var head = 0L
    private var at = -1L

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val now = SystemClock.uptimeMillis()
        if (at < 0) at = now
        val played = if (track.playState == AudioTrack.PLAYSTATE_PLAYING) (now - at) * track.sampleRate / 1000 else 0
        head = minOf(head + played, super.getPlaybackHeadPosition().toLong())
        at = now
        return head.toInt()
    }
}

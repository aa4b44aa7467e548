/*
 * Plays a two-item list of generated silent WAV files through PlayerFacade and a real
 * PlayerService inside Robolectric, with three shadow classes for the media session. Koin is
 * started with the app modules, and the service is created and registered as the answer to a bind.
 * Only then is the facade initialized, so its browser connection reaches that service. Each step
 * waits with idleUntil and checks the facade's live data and what SessionServer recorded. tearDown
 * stops Koin and resets SessionServer so neither carries into later tests.
 */
package app.playback

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.media.MediaBrowserServiceCompat
import app.download.DownloadComponents
import com.google.android.exoplayer2.Player
import com.jalvenex.player.ContentType2
import com.jalvenex.player.PlayerModels.PlaybackState
import com.jalvenex.player.PlayerModels.PlayerTrack
import com.jalvenex.player.PlayerService
import di.analyticsModule
import di.appModule
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// Its own sandbox (the graphics mode keys it): the player and download singletons live as long as the
// sandbox's classes, so this test gets them fresh, as a new process would.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
@Config(
    application = android.app.Application::class,
    shadows = [SessionServerShadow::class, SessionControllerShadow::class, SessionTransportShadow::class]
)
class PlayerFacadeTest {

    @After
    fun tearDown() {
        stopKoin()
        SessionServer.reset()
    }

    /** A minute of silence as 16-bit mono WAV. */
    private fun wav(name: String): String {
        // 60 seconds × 8000 samples per second × 2 bytes per sample = 960,000 bytes of PCM, all
        // zeros.
        val pcm = 60 * 8000 * 2
        // The 44-byte little-endian header: RIFF size is 36 plus the data length, then a 16-byte
        // format chunk with PCM (1), one channel, 8000 Hz, byte rate 16000 (8000 × 2), block align
        // 2 and 16 bits per sample.
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + pcm); put("WAVEfmt ".toByteArray()); putInt(16)
            putShort(1); putShort(1); putInt(8000); putInt(16000); putShort(2); putShort(16)
            put("data".toByteArray()); putInt(pcm)
        }.array()
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "$name.wav")
        file.writeBytes(header + ByteArray(pcm))
        return "file://" + file.absolutePath
    }

    /**
     * Each track points at its own minute of silence with duration text 01:00; only the id and
     * number differ.
     */
    private fun track(id: String, no: Int) = PlayerTrack(
        id, no, "Episode $id", "about $id", wav(id), null, "en", 0, false, false, "Ann", "The Show", "the-show", null,
        "Drama", "drama", 0, "01:00", isLive = false, shortUrl = "", showShortUrl = "", trackType = ContentType2.Episode
    )

    /**
     * Gives up after 20 seconds of wall time; each round advances the looper clock 10 ms, and the
     * short sleep gives player threads real time to work.
     */
    private fun idleUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    @Test
    fun facadePlaysAListThroughThePlayerService() {
        val app = RuntimeEnvironment.getApplication()
        startKoin {
            androidContext(app)
            // The app modules plus a DownloadComponents single whose argument Koin resolves.
            modules(appModule, analyticsModule, module { single { DownloadComponents.getInstance(get()) } })
        }
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        // A bindService to PlayerService is answered with this service's binder for the browser
        // interface, so the facade connects to the instance created above.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlayerService::class.java), service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        )

        PlayerFacade.initialize(app)
        val player = PlayerFacade.INSTANCE
        val states = mutableListOf<PlaybackState>()
        player.playerStateLiveData.observeForever { states += it }
        // The test takes STOP as the sign that the browser has connected.
        idleUntil("the browser to connect") { player.playerStateLiveData.value == PlaybackState.STOP }

        // Repeating the item keeps it playing.
        player.repeatMode = Player.REPEAT_MODE_ONE
        // The current item is read right after this assignment with no wait, so setting the list
        // must select its first item at once.
        player.playlistItems = listOf(track("a", 1), track("b", 2))
        assertEquals("a", player.currentItemLiveData.value?.id)
        player.skipToIndex(1)
        idleUntil("playback") { player.playerStateLiveData.value == PlaybackState.PLAY }
        assertEquals("b", player.currentItemLiveData.value?.id)
        // The session's metadata carries the track id as the media id and the show slug under
        // albumSlug.
        assertEquals("b", SessionServer.metadata?.getString("android.media.metadata.MEDIA_ID"))
        assertEquals("the-show", SessionServer.metadata?.getString("albumSlug"))
        idleUntil("the playing notification") { shadowOf(service).lastForegroundNotification != null }

        player.togglePlayPause()
        idleUntil("pause") { player.playerStateLiveData.value == PlaybackState.PAUSE }
        // The seek happens while paused, so the position is expected to stay exactly at 1,500.
        player.seekTo(1_500)
        idleUntil("the seek") { player.currentPosition == 1_500L }
        player.togglePlayPause()
        idleUntil("resume") { player.playerStateLiveData.value == PlaybackState.PLAY }
        // containsAll ignores order and repeats, so each state only has to have been seen once.
        assertTrue(states.containsAll(listOf(PlaybackState.PREPARING, PlaybackState.STOP, PlaybackState.PLAY, PlaybackState.PAUSE)))
    }
}

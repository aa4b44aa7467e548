/*
 * Runs a download from start to end. A loopback HTTP server answers any path with 16,000 bytes.
 * The test starts Koin, queues one episode with the DownloadTracker from DownloadComponents, and
 * drives the main looper until the download completes. It then checks the tracker's state, its
 * list, its listener and a notification. Next it reads the bytes back through the cache after the
 * server has stopped. Last, it removes the download and waits until the list is empty.
 * AppHost.deliverStartedServices is called after each request before the waiting starts.
 */
package app.download

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Looper
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.upstream.DataSpec
import com.jalvenex.player.ContentType2
import com.jalvenex.player.PlayerModels.PlayerTrack
import com.jalvenex.run.AppHost
import com.sun.net.httpserver.HttpServer
import di.analyticsModule
import di.appModule
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// Its own sandbox (the graphics mode keys it): the player and download singletons live as long as the
// sandbox's classes, so this test gets them fresh, as a new process would.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DownloadTrackerTest {

    /**
     * Port 0 lets the system choose a free port, which the episode URL later reads back from
     * server.address.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val body = ByteArray(16_000) { it.toByte() }
            // The declared length equals the body size, so the response has a fixed length of
            // 16,000 bytes.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Advances the paused main looper in 10 ms steps and sleeps briefly between them, so
     * background work can progress. Fails, naming what it waited for, after 20 seconds.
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
    fun episodeIsDownloadedListedAndRemoved() {
        val app = RuntimeEnvironment.getApplication()
        startKoin { androidContext(app); modules(appModule, analyticsModule) }
        AppHost.validateNetwork()
        val uri = "http://127.0.0.1:${server.address.port}/e1.mp3"
        val episode = PlayerTrack(
            "e1", 3, "Episode one", "about", uri, null, "en", 0, false, false, "Ann", "The Show", "the-show", null,
            "Drama", "drama", 0, "10:00", isLive = false, shortUrl = "", showShortUrl = "", trackType = ContentType2.Episode
        )
        val tracker = DownloadComponents.getInstance(app).getDownloadTracker()
        val changes = mutableListOf<Int>()
        // Every state reported for e1 is recorded, so the later check finds COMPLETED even when
        // other states came first.
        tracker.addListener { id, _, state -> if (id == "e1") changes += state }

        tracker.download(episode)
        AppHost.deliverStartedServices()
        idleUntil("the download") { tracker.getDownloadState(Uri.parse(uri)) == Download.STATE_COMPLETED }
        assertTrue(tracker.isDownloaded(Uri.parse(uri)))
        assertEquals(listOf(episode), tracker.getDownloadedEpisodes())
        assertTrue(changes.contains(Download.STATE_COMPLETED))
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A notification under id 100 must have been posted while downloading.
        assertNotNull(shadowOf(notifications).getNotification(100))
        // The episode now plays from the cache, without the server.
        server.stop(0)
        // With the server stopped, open can only succeed from cached data; it returns the full
        // length of 16,000.
        val source = DownloadComponents.getInstance(app).getCacheFactory().createDataSource()
        assertEquals(16_000L, source.open(DataSpec(Uri.parse(uri))))
        source.close()

        tracker.removeById("e1")
        AppHost.deliverStartedServices()
        // Removal is also asynchronous, so the test waits until no episode is listed.
        idleUntil("the removal") { tracker.getDownloadedEpisodes().isEmpty() }
        assertFalse(tracker.isDownloaded(Uri.parse(uri)))
    }
}

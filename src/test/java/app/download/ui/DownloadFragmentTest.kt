package app.download.ui

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiService
import app.download.DownloadTracker
import app.prefs.UserPreferences
import app.ui.base.ScreenHost
import com.jalvenex.R
import com.jalvenex.player.ContentType2
import com.jalvenex.player.PlayerModels.PlayerTrack
import com.jalvenex.player.download.JalvenexDownloadService
import backend.BackendServer
import com.sun.net.httpserver.HttpServer
import fi.iki.elonen.NanoHTTPD
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class DownloadFragmentTest {
    private val media = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val body = ByteArray(16_000) { it.toByte() }
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val backend = BackendServer(ApiService.PORT)
    private var service: ServiceController<JalvenexDownloadService>? = null

    @Before
    fun start() = backend.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true)

    @After
    fun stop() {
        service?.destroy()
        media.stop(0)
        backend.stop()
        stopKoin()
    }

    /** Hands the download service the intents the tracker sent, as the system would. */
    private fun deliverToService() {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            val controller = service ?: Robolectric.buildService(JalvenexDownloadService::class.java).create().also { service = it }
            controller.withIntent(intent).startCommand(0, 1)
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            deliverToService()
            ScreenHost.idle()
        }
    }

    @Test
    fun downloadedEpisodeIsListedPlayedAndDeleted() {
        val app = RuntimeEnvironment.getApplication()
        get<UserPreferences>(UserPreferences::class.java).isAnonymous = false
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) }
        )
        val episode = PlayerTrack(
            "e1", 3, "Episode one", "about", "http://127.0.0.1:${media.address.port}/e1.mp3", null, "en", 0, false, false,
            "Ann", "The Show", "the-show", null, "Drama", "drama", 0, "10:00", isLive = false, shortUrl = "",
            showShortUrl = "", trackType = ContentType2.Episode
        )
        val tracker = get<DownloadTracker>(DownloadTracker::class.java)
        val fragment = DownloadFragment()
        val host = ScreenHost.show(fragment)
        tracker.download(episode)
        waitFor { tracker.getDownloadedEpisodes().isNotEmpty() }
        ScreenHost.idle()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_download_list)
        list.measure(0, 0)
        list.layout(0, 0, 800, 1400)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.img_play).performClick()
        assertEquals(listOf(episode), host.handed)

        row.findViewById<View>(R.id.img_delete).performClick()
        val dialog = DownloadFragment::class.java.getDeclaredField("dialog").apply { isAccessible = true }.get(fragment) as Dialog
        dialog.findViewById<View>(R.id.lbl_submit).performClick()
        waitFor { tracker.getDownloadedEpisodes().isEmpty() && fragment.requireView().findViewById<View>(R.id.layout_no_data).isShown }
        assertTrue(fragment.requireView().findViewById<View>(R.id.layout_no_data).isShown)
    }
}

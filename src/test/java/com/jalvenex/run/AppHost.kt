package com.jalvenex.run

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.pm.Signature
import android.media.MediaMetadata
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.media.session.MediaController
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.playback.MediaMetadataMapper
import app.playback.PlayerFacade
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.media.MediaBrowserServiceCompat
import app.api.ApiService
import com.jalvenex.player.PlayerService
import backend.BackendServer
import com.jalvenex.ui.launcher.LauncherActivity
import com.jalvenex.ui.main.MainActivity
import fi.iki.elonen.NanoHTTPD
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.time.Duration

/**
 * What a device gives the app under Robolectric: the replacement backend on loopback, the
 * package's signing certificate, and the app's own start (LauncherActivity, followed into MainActivity).
 * Stops the Koin context that JalvenexApp starts, so the next test's app can start its own.
 */
class AppHost : ExternalResource() {
    val backend = BackendServer(ApiService.PORT)

    override fun before() {
        backend.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true)
        System.setProperty("jalvenex.live.url", ApiService.BASE_URL)
        device()
    }

    override fun after() {
        stopKoin()
        backend.stop()
    }

    /** Starts the app from its launcher activity (with [intent], e.g. a link) and returns the MainActivity it goes on to. */
    fun launch(intent: Intent? = null): MainActivity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup()
        // The window manager shows the splash's window, so its animation, set while the view was detached, plays.
        ReflectionHelpers.callInstanceMethod<Unit>(launcher.get().window.decorView.parent, "dispatchAppVisibility", ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        val next = settleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        launcher.pause().stop().destroy()
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get().also { settle() }
    }

    companion object {
        /**
         * What a device does for the app and Robolectric leaves out: the package's signing certificate, and
         * binding the app's media browser service when the player connects to it.
         */
        @JvmStatic
        fun device() {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("00"))
            val service = Robolectric.buildService(PlayerService::class.java).create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(app, PlayerService::class.java), service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
            )
            playerService = service
        }

        /** Marks the active network validated, as a device's connectivity check does (downloads wait for it). */
        @JvmStatic
        fun validateNetwork() {
            val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)!!
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        }

        private val services = mutableMapOf<String, ServiceController<Service>>()
        private var servicesOf: Application? = null
        private var serviceStarts = 0

        /**
         * Hands each service the app started its intents, as the system does: created once, then started for each
         * intent. The player service is skipped: it is bound as a device binds it (see [device]).
         */
        @JvmStatic
        fun deliverStartedServices() {
            val app = RuntimeEnvironment.getApplication()
            if (servicesOf !== app) services.clear().also { servicesOf = app }
            while (true) {
                val intent = shadowOf(app).nextStartedService ?: return
                @Suppress("UNCHECKED_CAST") val cls = Class.forName(intent.component!!.className) as Class<Service>
                if (cls == PlayerService::class.java) continue
                services.getOrPut(cls.name) { Robolectric.buildService(cls).create() }.withIntent(intent).startCommand(0, ++serviceStarts)
            }
        }

        private var playerService: PlayerService? = null
        private var sessionWatcher: MediaControllerCompat? = null

        /**
         * A device's media session tells its controllers of each new item (onMetadataChanged); Robolectric's
         * controllers hear only its playback state. From this call on, at each state change the session's item
         * is handed on to the player's controller (PlayerFacade's MediaPlayerController), as the device would,
         * so the player's current item follows the queue. (Opt-in: the seed's tones last two seconds, and
         * tests that look at the item a screen started would otherwise race the queue.)
         */
        fun followSessionItems() {
            // Held here: a controller's callbacks are held weakly by the session.
            val session = MediaControllerCompat(RuntimeEnvironment.getApplication(), playerService!!.sessionToken!!).also { sessionWatcher = it }
            var handed: String? = null
            session.registerCallback(object : MediaControllerCompat.Callback() {
                override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
                    // The item of this state's own queue position (the navigator's queue ids are the playlist's
                    // indices): a 2 s tone may already have ended, and the session moved on, when this runs.
                    val track = PlayerFacade.INSTANCE.playlistItems?.getOrNull(state?.activeQueueItemId?.toInt() ?: -1)
                    val item = (track?.let { MediaMetadataMapper.toMediaMetadata(it) } ?: session.metadata)?.mediaMetadata as? MediaMetadata ?: return
                    val player = PlayerFacade::class.java.getDeclaredField("playerLazy").apply { isAccessible = true }.get(null) as Lazy<*>
                    if (!player.isInitialized()) return
                    val controller = player.value!!.javaClass.getDeclaredField("controller").apply { isAccessible = true }
                        .get(player.value) as? MediaControllerCompat ?: return
                    if (item.description?.mediaId == handed) return
                    handed = item.description?.mediaId
                    shadowOf(controller.mediaController as MediaController).executeOnMetadataChanged(item)
                }
            }, Handler(Looper.getMainLooper()))
        }

        /** Runs the main looper while background work (backend calls, Room) gets real time to finish. */
        fun settle(rounds: Int = 10) = repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }

        /** Settles until [probe] answers non-null (at most 40 s of real time, for a busy machine). */
        fun <T> settleUntil(millis: Long = 40_000, probe: () -> T?): T {
            val end = System.currentTimeMillis() + millis
            while (System.currentTimeMillis() < end) {
                probe()?.let { return it }
                settle(1)
            }
            throw AssertionError("the app did not get there")
        }

        /** The fragment of [type] that is showing in [activity], at any depth. */
        inline fun <reified T : Fragment> FragmentActivity.shown(): T? = find(supportFragmentManager.fragments, T::class.java)

        fun <T> find(fragments: List<Fragment>, type: Class<T>): T? {
            for (f in fragments) {
                if (type.isInstance(f) && f.isAdded) return type.cast(f)
                find(f.childFragmentManager.fragments, type)?.let { return it }
            }
            return null
        }
    }
}

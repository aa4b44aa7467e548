package com.jalvenex.ui.player.playerscreen

import android.content.ComponentName
import android.content.Intent
import android.content.pm.Signature
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.api.ApiService
import app.navigation.PlayerFragmentDirections
import app.playback.PlayerFacade
import backend.BackendServer
import com.jalvenex.R
import com.jalvenex.player.ContentType2
import com.jalvenex.player.PlayerService
import com.jalvenex.ui.launcher.LauncherActivity
import fi.iki.elonen.NanoHTTPD
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerScreenTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(20)
    }

    /**
     * The player screen opened on an episode loads its show and hands the episodes, with the show's
     * ads, to the host's queue.
     */
    @Test
    fun playerScreenQueuesTheOpenedShow() {
        val backend = BackendServer(ApiService.PORT)
        backend.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true)
        try {
            val app = RuntimeEnvironment.getApplication()
            // MainActivity logs the package signatures, which Robolectric leaves empty; the media
            // browser is left unconnected (playback itself is PlayerFacadeTest's).
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("00"))
            shadowOf(app).declareComponentUnbindable(ComponentName(app, PlayerService::class.java))
            Robolectric.buildActivity(LauncherActivity::class.java).setup()
            var next: Intent? = null
            repeat(10) { if (next == null) { settle(); next = shadowOf(app).nextStartedActivity } }
            @Suppress("UNCHECKED_CAST")
            val main = Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<FragmentActivity>, next).setup().get()
            settle()
            val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
            host.navController.navigate(PlayerFragmentDirections.actionGlobalPlayerFragment("morning-brief-ep-2", "morning-brief"))
            settle()

            val player = PlayerFacade.INSTANCE
            val queue = player.playlistItems!!
            assertEquals(
                listOf("morning-brief-ep-1", "morning-brief-ep-2", "morning-brief-ep-3"),
                queue.filter { it.trackType == ContentType2.Episode }.map { it.id }
            )
            // The queue opens with an ad: the screen gives way to the mini player and raises the flag
            // that brings it back for the episode.
            assertEquals(ContentType2.Advertisement, player.currentItemLiveData.value!!.trackType)
            assertEquals(true, player.flagLiveData.value)
            assertTrue(host.childFragmentManager.primaryNavigationFragment !is PlayerFragment)
        } finally {
            backend.stop()
        }
    }
}

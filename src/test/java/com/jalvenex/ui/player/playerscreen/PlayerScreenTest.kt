package com.jalvenex.ui.player.playerscreen

import androidx.navigation.fragment.NavHostFragment
import app.navigation.PlayerFragmentDirections
import app.playback.PlayerFacade
import com.jalvenex.R
import com.jalvenex.player.ContentType2
import com.jalvenex.run.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Category(com.jalvenex.run.AppStart::class)
class PlayerScreenTest {
    @get:Rule
    val host = AppHost()

    /**
     * The player screen opened on an episode loads its show and hands the episodes, with the show's
     * ads, to the host's queue, which starts the opened episode's ad.
     */
    @Test
    fun playerScreenQueuesTheOpenedShow() {
        val main = host.launch()
        val nav = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        nav.navController.navigate(PlayerFragmentDirections.actionGlobalPlayerFragment("morning-brief-ep-2", "morning-brief"))
        val player = PlayerFacade.INSTANCE
        val current = AppHost.settleUntil { player.currentItemLiveData.value?.takeIf { player.playlistItems?.size == 6 } }

        val queue = player.playlistItems!!
        assertEquals(
            listOf("morning-brief-ep-1", "morning-brief-ep-2", "morning-brief-ep-3"),
            queue.filter { it.trackType == ContentType2.Episode }.map { it.id }
        )
        // The opened episode's ad plays first; the screen gives way to the mini player and raises the
        // flag that brings it back for the episode.
        assertEquals(ContentType2.Advertisement, current.trackType)
        assertEquals("morning-brief-ep-2", queue[queue.indexOf(current) + 1].id)
        assertEquals(true, player.flagLiveData.value)
        assertTrue(nav.childFragmentManager.primaryNavigationFragment !is PlayerFragment)
    }
}

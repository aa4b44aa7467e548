package com.jalvenex.ui.dashboard

import app.playback.PlayerFacade
import com.jalvenex.R
import com.jalvenex.player.ContentType2
import com.jalvenex.run.AppHost
import com.jalvenex.run.AppHost.Companion.shown
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Category(com.jalvenex.run.AppStart::class)
class HomeEpisodeTapTest {
    @get:Rule
    val host = AppHost()

    /** Tapping an episode row of a home section queues its show and plays that episode, after its ad. */
    @Test
    fun tappingAnEpisodeRowPlaysIt() {
        val main = host.launch()
        val home = AppHost.settleUntil { main.shown<DashboardFragment>() }
        tapRow(home.requireView().findViewById(R.id.rvDashboard), "City Council")

        val player = PlayerFacade.INSTANCE
        val next = { player.playlistItems?.let { queue -> queue.getOrNull(queue.indexOf(player.currentItemLiveData.value) + 1) } }
        AppHost.settleUntil { next()?.takeIf { it.id == "morning-brief-ep-2" } }
        assertEquals(ContentType2.Advertisement, player.currentItemLiveData.value!!.trackType)
    }
}

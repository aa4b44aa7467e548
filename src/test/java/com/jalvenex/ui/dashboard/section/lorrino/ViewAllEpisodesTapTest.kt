package com.jalvenex.ui.dashboard.section.lorrino

import app.playback.PlayerFacade
import com.jalvenex.R
import com.jalvenex.player.ContentType2
import com.jalvenex.run.AppHost
import com.jalvenex.run.AppHost.Companion.shown
import com.jalvenex.ui.dashboard.DashboardFragment
import com.jalvenex.ui.dashboard.tapRow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Category(com.jalvenex.run.AppStart::class)
class ViewAllEpisodesTapTest {
    @get:Rule
    val host = AppHost()

    /** View all of a home episode section pages through its episodes; tapping one on the second page plays it. */
    @Test
    fun viewAllEpisodesPagesAndTapPlays() {
        val main = host.launch()
        val home = AppHost.settleUntil { main.shown<DashboardFragment>() }
        tapRow(home.requireView().findViewById(R.id.rvDashboard), "New Episodes")

        val grid = AppHost.settleUntil { main.shown<LorriNoFragment>() }
        tapRow(grid.requireView().findViewById(R.id.rv_grid), "River Song") // the eighth episode: page two of five a page

        val player = PlayerFacade.INSTANCE
        // The episode is queued after its ad and the player is on that ad, or already on the episode (a 2 s ad may be over).
        val playing = { player.playlistItems?.let { queue -> val i = queue.indexOf(player.currentItemLiveData.value)
            queue.getOrNull(i)?.id == "bedtime-stories-ep-3" || (queue.getOrNull(i + 1)?.id == "bedtime-stories-ep-3" && queue[i].trackType == ContentType2.Advertisement) } }
        AppHost.settleUntil { playing()?.takeIf { it } }
    }
}

package com.jalvenex.ui.showdetails

import androidx.navigation.fragment.NavHostFragment
import app.navigation.ShowDetailsFragmentDirections
import app.playback.PlayerFacade
import com.jalvenex.R
import com.jalvenex.player.PlayerModels.PlaybackState
import com.jalvenex.run.AppHost
import com.jalvenex.run.AppHost.Companion.shown
import com.jalvenex.ui.dashboard.DashboardFragment
import com.jalvenex.ui.dashboard.rowText
import com.jalvenex.ui.dashboard.tapRow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Category(com.jalvenex.run.AppStart::class)
class ShowDetailsTest {
    @get:Rule
    val host = AppHost()

    /** A show opened from the app lists its episodes; "Play all" queues them and plays the first. */
    @Test
    fun playAllQueuesTheShowsEpisodes() {
        val main = host.launch()
        val nav = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        nav.navController.navigate(ShowDetailsFragmentDirections.actionGlobalShowDetailsFragment("morning-brief"))
        val details = AppHost.settleUntil { main.shown<ShowDetailsFragment>()?.takeIf { it.playlist.value?.size == 3 } }

        assertEquals("Morning Brief", details.binding.lblTitle.text.toString())
        details.binding.lblPlay.performClick()
        val player = PlayerFacade.INSTANCE
        assertEquals("morning-brief-ep-1", AppHost.settleUntil { player.currentItemLiveData.value }.id)
        assertEquals(listOf("morning-brief-ep-1", "morning-brief-ep-2", "morning-brief-ep-3"), player.playlistItems!!.map { it.id })
        AppHost.settleUntil { player.playerStateLiveData.value?.takeIf { it == PlaybackState.PLAY } }
    }

    /**
     * A home show card opens the show: its episodes are listed page by page, a row tap plays from that
     * episode, and a related show opens its own details, whose rows read their lengths as m:ss.
     */
    @Test
    fun pagedEpisodesPlayAndARelatedShowOpens() {
        val main = host.launch()
        val home = AppHost.settleUntil { main.shown<DashboardFragment>() }
        tapRow(home.requireView().findViewById(R.id.rvDashboard), "World Report")
        val details = AppHost.settleUntil { main.shown<ShowDetailsFragment>()?.takeIf { it.episodeAdapter.itemCount == 2 } }
        val page = details.requireView()

        tapRow(page, "E2 Mountain Rescue")
        val player = PlayerFacade.INSTANCE
        AppHost.settleUntil { player.currentItemLiveData.value?.takeIf { it.id == "world-report-ep-2" } }
        assertEquals(listOf("world-report-ep-1", "world-report-ep-2"), player.playlistItems!!.map { it.id })

        tapRow(page, "Morning Brief")
        val related = AppHost.settleUntil { main.shown<ShowDetailsFragment>()?.takeIf { it !== details && it.view != null } }
        assertEquals("morning-brief", related.requireArguments().getString("uniqueSlug"))
        AppHost.settleUntil { related.binding.lblTitle.text.toString().takeIf { it == "Morning Brief" } }
        AppHost.settleUntil { rowText(related.requireView(), "E1 Markets Open") }
        // Rows read each episode's length as m:ss (62 seconds), as the player does.
        AppHost.settleUntil { rowText(related.requireView(), "1:02") }
    }
}

package com.jalvenex.ui.showdetails

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.navigation.ShowDetailsFragmentDirections
import app.playback.PlayerFacade
import com.jalvenex.R
import com.jalvenex.player.PlayerModels.PlaybackState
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
class ShowDetailsTest {
    @get:Rule
    val host = AppHost()

    /** A show opened from the app lists its episodes; "Play all" queues them and plays the first. */
    @Test
    fun playAllQueuesTheShowsEpisodes() {
        val main = host.launch()
        val nav = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        nav.navController.navigate(ShowDetailsFragmentDirections.actionGlobalShowDetailsFragment("morning-brief"))
        val details = AppHost.settleUntil { main.shown<ShowDetailsFragment>()?.takeIf { it.trackAdapter.itemCount == 3 } }
        val list = details.binding.recyclerTrack.apply { measure(0, 0); layout(0, 0, 1080, 4000) }

        assertEquals("Morning Brief", details.binding.lblTitle.text.toString())
        assertEquals("Markets Open", list.getChildAt(0).findViewById<TextView>(R.id.lbl_title).text.toString())
        details.binding.lblPlay.performClick()
        val player = PlayerFacade.INSTANCE
        assertEquals("morning-brief-ep-1", AppHost.settleUntil { player.currentItemLiveData.value }.id)
        assertEquals(listOf("morning-brief-ep-1", "morning-brief-ep-2", "morning-brief-ep-3"), player.playlistItems!!.map { it.id })
        AppHost.settleUntil { player.playerStateLiveData.value?.takeIf { it == PlaybackState.PLAY } }
    }
}

package com.jalvenex.ui.dashboard

import android.view.View
import android.view.ViewGroup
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

    /** Touching the title of an episode row of a home section queues its show and plays that episode, after its ad; a second touch leaves no progress up. */
    @Test
    fun tappingAnEpisodeRowPlaysIt() {
        val main = host.launch()
        val home = AppHost.settleUntil { main.shown<DashboardFragment>() }
        val list = home.requireView().findViewById<View>(R.id.rvDashboard)
        touch(list, AppHost.settleUntil { rowText(list, "City Council") })

        val player = PlayerFacade.INSTANCE
        // The episode is queued after its ad and the player is on that ad, or already on the episode (a 2 s ad may be over).
        val playing = { player.playlistItems?.let { queue -> val i = queue.indexOf(player.currentItemLiveData.value)
            queue.getOrNull(i)?.id == "morning-brief-ep-2" || (queue.getOrNull(i + 1)?.id == "morning-brief-ep-2" && queue[i].trackType == ContentType2.Advertisement) } }
        AppHost.settleUntil { playing()?.takeIf { it } }

        // Touching it again fetches nothing new, and the progress shown for the first touch stays down.
        touch(list, AppHost.settleUntil { rowText(list, "City Council") })
        AppHost.settle(5)
        val root = main.findViewById<View>(R.id.bottom_nav).parent as ViewGroup
        assertEquals(View.INVISIBLE, (0 until root.childCount).map(root::getChildAt).single { it.id == R.id.progressBar }.visibility)
    }
}

/*
 * Starts playback from a show's details page and drives the mini player. It navigates straight to
 * ShowDetailsFragment for morning-brief, waits for the three-item playlist and presses play. It
 * then waits until the mini player's view is shown and PlayerFacade.INSTANCE reports PLAY. Two
 * presses of the play button must pause and resume playback, each checked against
 * playerStateLiveData, and tapping the layout must open PlayerFragment and hide the mini player.
 */
package com.jalvenex.ui.player

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.navigation.ShowDetailsFragmentDirections
import app.playback.PlayerFacade
import com.jalvenex.R
import com.jalvenex.player.PlayerModels.PlaybackState
import com.jalvenex.run.AppHost
import com.jalvenex.run.AppHost.Companion.shown
import com.jalvenex.ui.player.playerscreen.PlayerFragment
import com.jalvenex.ui.showdetails.ShowDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Category(com.jalvenex.run.AppStart::class)
class MiniPlayerTest {
    @get:Rule
    val host = AppHost()

    /** Once a show plays, the mini player names the episode, pauses and resumes it, and opens the player. */
    @Test
    fun miniPlayerShowsTogglesAndOpensThePlayer() {
        val main = host.launch()
        val nav = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        nav.navController.navigate(ShowDetailsFragmentDirections.actionGlobalShowDetailsFragment("morning-brief"))
        // Play is pressed only after the playlist holds 3 items, so there is something to queue.
        AppHost.settleUntil { main.shown<ShowDetailsFragment>()?.takeIf { it.playlist.value?.size == 3 } }.binding.lblPlay.performClick()
        val player = PlayerFacade.INSTANCE
        val mini = AppHost.settleUntil {
            // Both conditions are needed: the view can be shown before the state reaches PLAY, and
            // the title and toggle checks below rely on playback having begun.
            main.shown<MiniPlayerFragment>()?.view?.takeIf { it.isShown && player.playerStateLiveData.value == PlaybackState.PLAY }
        }

        assertEquals("E1 Markets Open", mini.findViewById<TextView>(R.id.lbl_title).text.toString())
        // The same iv_play view toggles: the first press must reach PAUSE and the second PLAY
        // again.
        mini.findViewById<View>(R.id.iv_play).performClick()
        AppHost.settleUntil { player.playerStateLiveData.value?.takeIf { it == PlaybackState.PAUSE } }
        mini.findViewById<View>(R.id.iv_play).performClick()
        AppHost.settleUntil { player.playerStateLiveData.value?.takeIf { it == PlaybackState.PLAY } }
        mini.findViewById<View>(R.id.main_layout).performClick()
        AppHost.settleUntil { main.shown<PlayerFragment>() }
        // mini is the view captured earlier; once the full player opens, it must no longer be
        // shown.
        assertEquals(false, mini.isShown)
    }
}

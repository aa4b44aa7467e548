/*
 * Opens the episode sheet from the player screen and plays an episode from it. It reaches
 * PlayerFragment through show details, play and the mini player's layout, after calling
 * AppHost.followSessionItems. It then taps lbl_episodes and takes the sheet as the latest showing
 * dialog from ShadowDialog. Tapping the third row must move PlayerFacade's current item to
 * morning-brief-ep-3 and close the sheet.
 */
package com.jalvenex.ui.player.playerscreen

import android.app.Dialog
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.navigation.ShowDetailsFragmentDirections
import app.playback.PlayerFacade
import com.jalvenex.R
import com.jalvenex.run.AppHost
import com.jalvenex.run.AppHost.Companion.shown
import com.jalvenex.ui.player.MiniPlayerFragment
import com.jalvenex.ui.showdetails.ShowDetailsFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Category(com.jalvenex.run.AppStart::class)
class EpisodeSheetTest {
    @get:Rule
    val host = AppHost()

    /** The player screen's episode list opens a sheet of the show's episodes; a tap plays one and closes it. */
    @Test
    fun episodeSheetPlaysTheTappedEpisodeAndCloses() {
        val main = host.launch()
        AppHost.followSessionItems()
        val nav = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        nav.navController.navigate(ShowDetailsFragmentDirections.actionGlobalShowDetailsFragment("morning-brief"))
        AppHost.settleUntil { main.shown<ShowDetailsFragment>()?.takeIf { it.playlist.value?.size == 3 } }.binding.lblPlay.performClick()
        AppHost.settleUntil { main.shown<MiniPlayerFragment>()?.view?.takeIf { it.isShown } }.findViewById<View>(R.id.main_layout).performClick()
        AppHost.settleUntil { main.shown<PlayerFragment>()?.view }.findViewById<View>(R.id.lbl_episodes).performClick()
        // The sheet is found as a Dialog, not a fragment; takeIf skips a latest dialog that is not
        // showing.
        val sheet: Dialog = AppHost.settleUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val list = sheet.findViewById<RecyclerView>(R.id.recycler_track)
        // getChildAt(2) is the third row, which must map to morning-brief-ep-3; it exists only
        // after the manual measure and layout in the same attempt.
        AppHost.settleUntil { list.measure(0, 0); list.layout(0, 0, 1080, 4000); list.getChildAt(2) }.performClick()

        val player = PlayerFacade.INSTANCE
        // The session moves to the tapped episode.
        AppHost.settleUntil { player.currentItemLiveData.value?.takeIf { it.id == "morning-brief-ep-3" } }
        // The dialog captured before the tap must have closed.
        assertTrue(!sheet.isShowing)
    }
}

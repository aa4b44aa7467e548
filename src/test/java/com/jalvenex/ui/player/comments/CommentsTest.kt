/*
 * Posts and edits a comment from the full player screen. The user is marked signed in through
 * UserPreferences, and a show is started from its details page. The mini player's layout then
 * opens PlayerFragment, whose comments label opens EpiCommentsFragment. The posted comment must be
 * the first row with its edit label visible. Clicking that row, typing in the edit field and
 * pressing the edit button must replace the text while the list keeps one item.
 */
package com.jalvenex.ui.player.comments

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.navigation.ShowDetailsFragmentDirections
import app.prefs.UserPreferences
import com.jalvenex.R
import com.jalvenex.run.AppHost
import com.jalvenex.run.AppHost.Companion.shown
import com.jalvenex.ui.player.MiniPlayerFragment
import com.jalvenex.ui.player.playerscreen.PlayerFragment
import com.jalvenex.ui.showdetails.ShowDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Category(com.jalvenex.run.AppStart::class)
class CommentsTest {
    @get:Rule
    val host = AppHost()

    /** A signed-in listener opens the comments from the player screen and posts one, which the sheet lists as their own; its edit replaces its text. */
    @Test
    fun commentPostedFromThePlayerIsListed() {
        val main = host.launch()
        // What a completed OTP login stores.
        KoinJavaComponent.get<UserPreferences>(UserPreferences::class.java).isAnonymous = false
        val nav = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        nav.navController.navigate(ShowDetailsFragmentDirections.actionGlobalShowDetailsFragment("morning-brief"))
        AppHost.settleUntil { main.shown<ShowDetailsFragment>()?.takeIf { it.playlist.value?.size == 3 } }.binding.lblPlay.performClick()
        AppHost.settleUntil { main.shown<MiniPlayerFragment>()?.view?.takeIf { it.isShown } }.findViewById<View>(R.id.main_layout).performClick()
        AppHost.settleUntil { main.shown<PlayerFragment>()?.view }.findViewById<View>(R.id.lbl_comments).performClick()
        // The sheet counts as ready only once its view exists, since its binding is used right
        // after.
        val sheet = AppHost.settleUntil { main.shown<EpiCommentsFragment>()?.takeIf { it.view != null } }

        sheet.binding.lblAddComment.setText("Hello there")
        sheet.binding.imgCommentBtn.performClick()
        val list = sheet.binding.recyclerComments
        // Each attempt measures the list and lays it out at 1080 by 4000 before asking for its
        // first child, so a row can exist to be read.
        AppHost.settleUntil { list.measure(0, 0); list.layout(0, 0, 1080, 4000); list.getChildAt(0) }
        assertEquals("Hello there", list.getChildAt(0).findViewById<TextView>(R.id.lbl_comments).text.toString())
        // The edit label must be visible on this row, the sign that it belongs to the poster.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.lbl_edit).visibility)

        // The row is clicked before typing into lblEdtComment, so the edit applies to this
        // comment.
        list.getChildAt(0).performClick()
        sheet.binding.lblEdtComment.setText("Hello again")
        sheet.binding.imgEditCommentBtn.performClick()
        AppHost.settleUntil { list.measure(0, 0); list.layout(0, 0, 1080, 4000); list.getChildAt(0)?.findViewById<TextView>(R.id.lbl_comments)?.text?.takeIf { it == "Hello again" } }
        // Still one item: the edit replaced the comment instead of adding a second one.
        assertEquals(1, list.adapter!!.itemCount)
    }
}

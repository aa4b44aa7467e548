/*
 * Launches the app through AppHost, signs in from the profile, likes an episode through the
 * Koin-provided repository and then works the profile's Liked tab. Each UI step is followed by
 * AppHost.settle or settleUntil, which let asynchronous work reach the views before the next
 * check. The row's play button, its like button and the dialog's submit are clicked in that order.
 */
package app.like

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.playback.PlayerFacade
import app.repository.PodcastRepository
import com.jalvenex.R
import com.jalvenex.run.AppHost
import com.jalvenex.ui.profile.openTab
import com.jalvenex.ui.profile.signInFromProfile
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Category(com.jalvenex.run.AppStart::class)
class LikeFragmentTest {
    @get:Rule
    val host = AppHost()

    /** The profile's Liked tab lists the user's liked episode; its play button plays it, and unliking empties the list. */
    @Test
    fun likedTabPlaysAndUnlikes() {
        val main = host.launch()
        val profile = main.signInFromProfile()
        // The empty observer only keeps the live data active so the like request runs; its result
        // is not inspected.
        KoinJavaComponent.get<PodcastRepository>(PodcastRepository::class.java).likeEpisode("morning-brief-ep-2", false).observeForever { }
        AppHost.settle()
        // Tab 3 is the one looked up later by fragment tag f3.
        val list = profile.openTab(3).findViewById<RecyclerView>(R.id.rv_like_list)
        val row = AppHost.settleUntil { list.getChildAt(0) }
        assertEquals("E2 City Council", row.findViewById<TextView>(R.id.lbl_title).text.toString())

        row.findViewById<View>(R.id.img_play).performClick()
        val player = PlayerFacade.INSTANCE
        // The episode plays, after the ad that goes before it.
        AppHost.settleUntil { player.playlistItems?.let { queue -> queue.indexOf(player.currentItemLiveData.value).let { queue.subList(it.coerceAtLeast(0), (it + 2).coerceAtMost(queue.size)) }.any { it.id == "morning-brief-ep-2" }.takeIf { it } } }

        row.findViewById<View>(R.id.img_like).performClick()
        // Unliking opens a dialog, and lbl_submit on the latest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lbl_submit).performClick()
        // Done once the fragment's empty-state layout is visible; takeIf gives null until then.
        AppHost.settleUntil { (profile.childFragmentManager.findFragmentByTag("f3") as LikeFragment).binding.layoutNoData.takeIf { it.visibility == View.VISIBLE } }
    }
}

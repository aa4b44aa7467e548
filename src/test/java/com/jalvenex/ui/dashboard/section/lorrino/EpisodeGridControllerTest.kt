/*
 * Feeds a paged list of two episodes straight to the episode grid controller, on a two-column
 * Epoxy grid in a bare activity. It then checks each card's episode and show labels. A click on
 * the second card must reach the callback with that episode and its adapter position. No backend
 * is involved: PagingData.from supplies fixed data.
 */
package com.jalvenex.ui.dashboard.section.lorrino

import android.app.Activity
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.jalvenex.R
import com.jalvenex.data.remote.NetworkLorriNoResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The view-all episodes grid: paged episodes become cards, and a tap reports the episode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EpisodeGridControllerTest {

    /**
     * Only slug and title vary. Every episode carries the show name "The Show", which the show
     * label check relies on.
     */
    private fun episode(slug: String, title: String) = NetworkLorriNoResult(
        1, title, "episode", slug, "", false, "English", "show", "The Show", "en", "Drama", null
    )

    @Test
    fun pagedEpisodesShowAsCardsAndTapReportsTheEpisode() {
        // Each click is recorded as a pair of the slug and the position passed to the callback.
        val clicked = mutableListOf<Pair<String, Int>>()
        val controller = EpisodeGridController(object : EpisodeGridController.Callbacks {
            override fun onEpisodeClick(album: NetworkLorriNoResult, position: Int) {
                clicked += album.uniqueSlug to position
            }
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Wrapping the activity in AppTheme gives the inflated cards the app's theme.
        val grid = EpoxyRecyclerView(ContextThemeWrapper(activity, R.style.AppTheme))
        grid.layoutManager = GridLayoutManager(activity, 2)
        grid.setController(controller)
        activity.setContentView(grid)

        // submitData suspends, so it is launched on the main dispatcher rather than called
        // directly.
        GlobalScope.launch(Dispatchers.Main) {
            controller.submitData(PagingData.from(listOf(episode("a", "Pilot"), episode("b", "Finale"))))
        }
        // Idling the main looper runs the launched submission and the work it posts. The repeated
        // passes let follow-up work also finish before the grid's children are read.
        repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

        val cards = (0 until grid.childCount).map { grid.getChildAt(it) }
        assertEquals(listOf("Pilot", "Finale"), cards.map { it.findViewById<TextView>(R.id.lbl_episode_name).text.toString() })
        assertEquals("The Show", cards[0].findViewById<TextView>(R.id.lbl_show_name).text.toString())
        // Position 1 is the second card, so the callback must report slug "b" with position 1.
        cards[1].performClick()
        assertEquals(listOf("b" to 1), clicked)
    }
}

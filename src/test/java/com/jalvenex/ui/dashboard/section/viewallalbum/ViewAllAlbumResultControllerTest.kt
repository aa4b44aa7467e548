/*
 * Submits two paged albums to the view-all album controller on a two-column Epoxy grid in a bare
 * activity. It checks the titles of the two cards and that tapping the second card's inner card
 * view reports that album and its position. The data comes from PagingData.from, with no backend.
 */
package com.jalvenex.ui.dashboard.section.viewallalbum

import android.app.Activity
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.jalvenex.R
import com.jalvenex.data.remote.NetworkViewAllAlbumResult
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

/** The view-all albums grid: paged albums become cards, and a tap reports the album. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewAllAlbumResultControllerTest {

    /**
     * Only the slug and title differ between albums; every other field is fixed.
     */
    private fun album(slug: String, title: String) = NetworkViewAllAlbumResult(
        1, title, "show", slug, 1, "en", "English", "", "Drama", null
    )

    @Test
    fun pagedAlbumsShowAsCardsAndTapReportsTheAlbum() {
        // Clicks are recorded as slug and position pairs so that both can be compared at once.
        val clicked = mutableListOf<Pair<String, Int>>()
        val controller = ViewAllAlbumResultController(object : ViewAllAlbumResultController.Callbacks {
            override fun onSearchItemClicked(album: NetworkViewAllAlbumResult, position: Int) {
                clicked += album.uniqueSlug to position
            }
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val grid = EpoxyRecyclerView(ContextThemeWrapper(activity, R.style.AppTheme))
        grid.layoutManager = GridLayoutManager(activity, 2)
        grid.setController(controller)
        activity.setContentView(grid)

        GlobalScope.launch(Dispatchers.Main) {
            controller.submitData(PagingData.from(listOf(album("a", "First"), album("b", "Second"))))
        }
        // Several idle passes of the main looper let the launched submission and the layout it
        // triggers finish.
        repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

        // With two albums and two columns, both cards fit in one row. The grid therefore has
        // exactly two children.
        assertEquals(2, grid.childCount)
        assertEquals(listOf("First", "Second"), (0..1).map { grid.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() })
        // The click goes to the R.id.card view inside the item, not to the item root.
        grid.getChildAt(1).findViewById<android.view.View>(R.id.card).performClick()
        // The second card reports slug "b" at position 1.
        assertEquals(listOf("b" to 1), clicked)
    }
}

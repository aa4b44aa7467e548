/*
 * Checks search from the home screen. texts collects the text of every TextView under a view. rows
 * lays a RecyclerView out at 1080 by 4000 first and returns null when nothing is found, so it can
 * serve as a wait condition. The test opens search from the dashboard's button, waits for the
 * section titles and checks that the list sits below the search field. It then sets the query raga
 * and waits for SearchResultFragment to list the show and its episodes.
 */
package com.jalvenex.ui.search.searchfrag

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvenex.R
import com.jalvenex.run.AppHost
import com.jalvenex.run.AppHost.Companion.shown
import com.jalvenex.ui.dashboard.DashboardFragment
import com.jalvenex.ui.search.searchresult.SearchResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Category(com.jalvenex.run.AppStart::class)
class SearchFragmentTest {
    @get:Rule
    val host = AppHost()

    /**
     * Walks the view tree depth first: a TextView gives its own text, a ViewGroup gives its
     * children's texts in order, and any other view gives nothing. An EditText is a TextView, so
     * its text is included too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Texts of the rows a list lays out on a tall screen (Robolectric otherwise lays out one row). */
    private fun rows(list: RecyclerView): List<String>? {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // An empty result becomes null, so a caller's wait keeps going until rows appear.
        return texts(list).takeIf { it.isNotEmpty() }
    }

    /** Search opens from the home screen, its sections laid out as rows with their tiles under the search field; a typed query lists the matching show and its episodes. */
    @Test
    fun searchHomeShowsItsSectionsAndATypedQueryListsMatches() {
        val main = host.launch()
        val home = AppHost.settleUntil { main.shown<DashboardFragment>() }
        home.binding.searchButton.performClick()
        val search = AppHost.settleUntil { main.shown<SearchFragment>() }
        // Waits until Daily Talk is present; all five section titles must then be found, and the
        // assertion message prints what was found.
        val sections = AppHost.settleUntil { texts(search.binding.rvSearch).takeIf { "Daily Talk" in it } }
        assertTrue(sections.toString(), sections.containsAll(listOf("Categories", "News", "Stories", "Channels", "Daily Talk")))
        // The list's top must be at or below the search field's bottom, so the rows sit under the
        // field.
        assertTrue(search.binding.rvSearch.top >= search.binding.searchView.bottom)

        // The query is set without submitting, so the results screen must open on the text change
        // alone.
        search.binding.searchView.setQuery("raga", false)
        val results = AppHost.settleUntil { main.shown<SearchResultFragment>() }
        val list = results.requireView().findViewById<RecyclerView>(R.id.rv_search_result)
        val titles = AppHost.settleUntil { rows(list)?.takeIf { "Yaman" in it } }
        // The results screen must show the query text in search_query.
        assertEquals("raga", results.requireView().findViewById<TextView>(R.id.search_query).text.toString())
        assertTrue(titles.toString(), titles.containsAll(listOf("Raga Hour", "Yaman", "Bhairav")))
    }
}

/*
 * Starts the whole app through AppHost, opens the category tab from the bottom navigation, taps
 * the "Stories" row and checks the category page: its heading, one chip for each language in the
 * view model's loaded data, and "Bedtime Stories" among its rows. Each step waits through
 * AppHost.settleUntil with a lambda that returns null until the screen is ready, because the lists
 * fill asynchronously.
 */
package com.jalvenex.ui.categories

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvenex.R
import com.jalvenex.run.AppHost
import com.jalvenex.run.AppHost.Companion.shown
import com.jalvenex.ui.dashboard.tab.category.CategoryTabFragment
import com.jalvenex.vo.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Category(com.jalvenex.run.AppStart::class)
class CategoriesFragmentTest {
    @get:Rule
    val host = AppHost()

    private fun rows(list: RecyclerView): List<View>? {
        // A zero spec is UNSPECIFIED; a fixed 1080x4000 layout makes the RecyclerView create its
        // rows without a window layout pass.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        // Null while no rows exist yet, so settleUntil keeps waiting.
        return (0 until list.childCount).map { list.getChildAt(it) }.takeIf { it.isNotEmpty() }
    }

    private fun View.title(id: Int) = findViewById<TextView>(id)?.text?.toString()

    /** The category tab lists the categories; tapping one opens its page with its shows and one chip per language. */
    @Test
    fun categoryTabOpensACategoryPageWithItsShowsAndLanguageChips() {
        val main = host.launch()
        main.findViewById<View>(R.id.nav_graph_category).performClick()
        val tab = AppHost.settleUntil { main.shown<CategoryTabFragment>() }
        val stories = AppHost.settleUntil { rows(tab.binding.gridRecycler)?.firstOrNull { it.title(R.id.title) == "Stories" } }
        stories.findViewById<View>(R.id.title).performClick()

        val page = AppHost.settleUntil { main.shown<CategoriesFragment>() }
        val titles = AppHost.settleUntil { rows(page.binding.rvGrid)?.map { it.title(R.id.tv_title) } }
        // The cast throws if the response is not yet a success.
        val category = (page.getViewModel<CategoriesViewModel>().categoryResponse.value as Resource.Success).data
        assertEquals("Stories", page.binding.lblCategory.text.toString())
        // One chip per language.
        assertEquals(category.languages.size, page.binding.chipGroup.childCount)
        assertTrue(titles.toString(), "Bedtime Stories" in titles)
    }
}

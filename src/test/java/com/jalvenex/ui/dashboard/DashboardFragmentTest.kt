/*
 * Launches the app as a guest and waits for the home tab. It then collects the text of every
 * dashboard row to find three section titles. It also checks that the sections landed in Room in
 * the backend's order. AppHost drives time: settle and settleUntil advance the app between each
 * step.
 */
package com.jalvenex.ui.dashboard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.dao.SectionDao
import com.jalvenex.R
import com.jalvenex.run.AppHost
import com.jalvenex.run.AppHost.Companion.shown
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Category(com.jalvenex.run.AppStart::class)
class DashboardFragmentTest {
    @get:Rule
    val host = AppHost()

    /** The home tab of an anonymous user shows the backend's sections and keeps them in Room. */
    @Test
    fun homeShowsTheSectionsAndCachesThem() {
        val main = host.launch()
        val home = AppHost.settleUntil { main.shown<DashboardFragment>() }
        val list = home.requireView().findViewById<RecyclerView>(R.id.rvDashboard)
        AppHost.settle(40) // the continue-listening answer (none for a guest) arrives without a crash
        // Each position is scrolled to and settled separately, so rows that were off screen are
        // also read. Repeated texts do no harm, because only containsAll is checked.
        val seen = (0 until list.adapter!!.itemCount).flatMap { list.scrollToPosition(it); AppHost.settle(2); texts(list) }
        assertTrue(seen.containsAll(listOf("City Concert", "New Episodes", "Top Shows")))
        // This reads the first emission of the section table from the DAO held in Koin, blocking
        // the test thread until it arrives.
        val cached = runBlocking { GlobalContext.get().get<SectionDao>().observeAll().first() }
        // Four slugs are cached, in this order. This includes live-now and special-shows, whose
        // titles the text check above does not look for.
        assertEquals(listOf("new-episodes", "top-shows", "live-now", "special-shows"), cached.map { it.uniqueSlug })
    }

    /**
     * Collects texts depth first. A view that is neither a TextView nor a ViewGroup adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

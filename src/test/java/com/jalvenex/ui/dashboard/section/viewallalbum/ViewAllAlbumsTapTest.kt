package com.jalvenex.ui.dashboard.section.viewallalbum

import com.jalvenex.R
import com.jalvenex.run.AppHost
import com.jalvenex.run.AppHost.Companion.shown
import com.jalvenex.ui.dashboard.DashboardFragment
import com.jalvenex.ui.dashboard.tapRow
import com.jalvenex.ui.showdetails.ShowDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Category(com.jalvenex.run.AppStart::class)
class ViewAllAlbumsTapTest {
    @get:Rule
    val host = AppHost()

    /** View all of a home album section pages through its shows; tapping one on the second page opens it. */
    @Test
    fun viewAllAlbumsPagesAndTapOpensTheShow() {
        val main = host.launch()
        val home = AppHost.settleUntil { main.shown<DashboardFragment>() }
        tapRow(home.requireView().findViewById(R.id.rvDashboard), "Top Shows")

        val grid = AppHost.settleUntil { main.shown<ViewAllFragment>() }
        assertEquals("Top Shows", grid.binding.lblHeader.text.toString())
        tapRow(grid.requireView().findViewById(R.id.rv_grid), "Studio Sessions") // the sixth show: page two of five a page

        val details = AppHost.settleUntil { main.shown<ShowDetailsFragment>() }
        assertEquals("studio-sessions", details.requireArguments().getString("uniqueSlug"))
    }
}

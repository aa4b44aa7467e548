/*
 * Launches the app, taps the "World Report" album on home and waits for show details. The details
 * must receive that show's slug as the "uniqueSlug" argument and later display its title.
 */
package com.jalvenex.ui.dashboard

import com.jalvenex.R
import com.jalvenex.run.AppHost
import com.jalvenex.run.AppHost.Companion.shown
import com.jalvenex.ui.showdetails.ShowDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Category(com.jalvenex.run.AppStart::class)
class HomeAlbumTapTest {
    @get:Rule
    val host = AppHost()

    /** Tapping an album of a home section opens that show's details. */
    @Test
    fun tappingAnAlbumOpensItsShow() {
        val main = host.launch()
        val home = AppHost.settleUntil { main.shown<DashboardFragment>() }
        // tapRow waits for the row, then touches the clickable view of the row under the list, as
        // a finger would.
        tapRow(home.requireView().findViewById(R.id.rvDashboard), "World Report")

        val details = AppHost.settleUntil { main.shown<ShowDetailsFragment>() }
        assertEquals("world-report", details.requireArguments().getString("uniqueSlug"))
        // The title loads after the fragment opens. The test passes only once the label reads the
        // album's name.
        AppHost.settleUntil { details.binding.lblTitle.text.toString().takeIf { it == "World Report" } }
    }
}

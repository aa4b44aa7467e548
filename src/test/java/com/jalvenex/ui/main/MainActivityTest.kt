/*
 * Checks the main activity's start and its bottom navigation. It waits for the dashboard to be
 * visible and for exactly one APP_LAUNCH analytics event on the host's backend. It then sets
 * selectedItemId to the channel, category, profile and home graphs in turn. Each time, it waits
 * for that tab's fragment to be visible.
 */
package com.jalvenex.ui.main

import com.jalvenex.R
import com.jalvenex.run.AppHost
import com.jalvenex.run.AppHost.Companion.shown
import com.jalvenex.ui.dashboard.DashboardFragment
import com.jalvenex.ui.dashboard.tab.category.CategoryTabFragment
import com.jalvenex.ui.dashboard.tab.channel.ChannelTabFragment
import com.jalvenex.ui.profile.ProfileFragment
import com.jalvenex.bottomnavigation.CustomBottomNavigationView
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Category(com.jalvenex.run.AppStart::class)
class MainActivityTest {
    @get:Rule
    val host = AppHost()

    /** The app opens on home and posts its launch event; the bottom navigation switches between the tab graphs and back home. */
    @Test
    fun bottomTabsOpenTheirGraphs() {
        val main = host.launch()
        AppHost.settleUntil { main.shown<DashboardFragment>()?.takeIf { it.isVisible } }
        // The count must be exactly 1, so a duplicate launch event keeps the block returning null.
        AppHost.settleUntil { host.backend.analyticsCount("APP_LAUNCH").takeIf { it == 1 } }
        val tabs = main.findViewById<CustomBottomNavigationView>(R.id.bottom_nav)
        tabs.selectedItemId = R.id.nav_graph_channel
        // Each switch waits on isVisible, not just presence, because an earlier tab's fragment can
        // still be found while hidden.
        AppHost.settleUntil { main.shown<ChannelTabFragment>()?.takeIf { it.isVisible } }
        tabs.selectedItemId = R.id.nav_graph_category
        AppHost.settleUntil { main.shown<CategoryTabFragment>()?.takeIf { it.isVisible } }
        // After the switch, the channel fragment may still be found but must not be visible; a
        // missing fragment counts as not visible.
        assertFalse(main.shown<ChannelTabFragment>()?.isVisible ?: false)
        tabs.selectedItemId = R.id.nav_graph_profile
        AppHost.settleUntil { main.shown<ProfileFragment>()?.takeIf { it.isVisible } }
        tabs.selectedItemId = R.id.nav_graph_home
        AppHost.settleUntil { main.shown<DashboardFragment>()?.takeIf { it.isVisible } }
    }
}

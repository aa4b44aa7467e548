package com.jalvenex.ui.main

import com.jalvenex.R
import com.jalvenex.run.AppHost
import com.jalvenex.run.AppHost.Companion.shown
import com.jalvenex.ui.dashboard.DashboardFragment
import com.jalvenex.ui.dashboard.tab.category.CategoryTabFragment
import com.jalvenex.ui.dashboard.tab.channel.ChannelTabFragment
import com.jalvenex.ui.profile.ProfileFragment
import com.jalvenex.bottomnavigation.CustomBottomNavigationView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val host = AppHost()

    /** The bottom navigation switches between the four tab graphs and back home. */
    @Test
    fun bottomTabsOpenTheirGraphs() {
        val main = host.launch()
        val tabs = main.findViewById<CustomBottomNavigationView>(R.id.bottom_nav)
        tabs.selectedItemId = R.id.nav_graph_channel
        AppHost.settleUntil { main.shown<ChannelTabFragment>() }
        tabs.selectedItemId = R.id.nav_graph_category
        AppHost.settleUntil { main.shown<CategoryTabFragment>() }
        tabs.selectedItemId = R.id.nav_graph_profile
        AppHost.settleUntil { main.shown<ProfileFragment>() }
        tabs.selectedItemId = R.id.nav_graph_home
        AppHost.settleUntil { main.shown<DashboardFragment>() }
    }
}

/*
 * Starts the app, marks the listener as signed in, opens the channel tab and taps "Night Tales",
 * then checks the channel page's title and its shows. It then toggles the subscribe button twice,
 * and each time it waits for both the backend's subscription list and the button's selected state
 * to agree.
 */
package com.jalvenex.ui.channels

import app.api.ApiService
import app.prefs.UserPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalvenex.R
import com.jalvenex.run.AppHost
import com.jalvenex.run.AppHost.Companion.shown
import com.jalvenex.ui.dashboard.rowText
import com.jalvenex.ui.dashboard.tab.channel.ChannelTabFragment
import com.jalvenex.ui.dashboard.tapRow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.ApiSuccessResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Category(com.jalvenex.run.AppStart::class)
class ChannelPageTest {
    @get:Rule
    val host = AppHost()

    /**
     * Asks the backend directly, through the ApiService named "default", for the current
     * subscriptions and returns their slugs; the cast fails if the call did not succeed.
     */
    private fun subscribedChannels() = runBlocking {
        (get<ApiService>(ApiService::class.java, named("default")).fetchSubscription().first() as ApiSuccessResponse).body!!.channels.map { it.uniqueSlug }
    }

    /** The channel tab opens a channel page with its shows; a signed-in user subscribes and unsubscribes on the backend. */
    @Test
    fun channelPageShowsItsShowsAndSubscribes() {
        val main = host.launch()
        // Set before the channel page is opened, so the page is created with the listener marked
        // as signed in.
        get<UserPreferences>(UserPreferences::class.java).isAnonymous = false // a signed-in listener
        // Setting the selected item id navigates as a tap on that bottom bar item does.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_graph_channel
        val tab = AppHost.settleUntil { main.shown<ChannelTabFragment>() }
        tapRow(tab.requireView().findViewById(R.id.rv_grid), "Night Tales")

        val page = AppHost.settleUntil { main.shown<ChannelsFragment>() }
        val grid = page.requireView().findViewById<android.view.View>(R.id.rv_grid)
        // The rows load asynchronously, so the test waits for one before asserting on the others.
        AppHost.settleUntil { rowText(grid, "Studio Sessions") }
        assertEquals("Night Tales", page.binding.titleLabel.text.toString())
        listOf("Bedtime Stories", "Ghost Lanes").forEach { assertTrue(it, rowText(grid, it) != null) }

        page.binding.subscribeImage.performClick()
        // The backend state is checked first, then the button; takeIf returns null until each one
        // matches.
        AppHost.settleUntil { subscribedChannels().takeIf { it == listOf("night-tales") } }
        AppHost.settleUntil { page.binding.subscribeImage.isSelected.takeIf { it } }
        page.binding.subscribeImage.performClick()
        // The second click unsubscribes, so the list must come back empty.
        AppHost.settleUntil { subscribedChannels().takeIf { it.isEmpty() } }
        AppHost.settleUntil { page.binding.subscribeImage.isSelected.takeIf { !it } }
    }
}

/*
 * Loads the live tab's rows and channels from the backend rule and checks their titles. It then
 * cuts the network and refreshes to see the failure. The live repository takes the rule's API for
 * both of its arguments. The dashboard repository uses the rule's database for banners and
 * sections.
 */
package com.jalvenex.ui.dashboard.tab.live

import android.content.Context
import android.net.ConnectivityManager
import app.repository.DashboardRepository
import app.repository.LiveStreamRepository
import com.jalvenex.ui.BrowseBackend
import com.jalvenex.ui.await
import resource.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveListViewModelTest {
    @get:Rule val backend = BrowseBackend()

    @Test
    fun liveTabListsOnAirAndUpcomingShows() {
        val db = backend.db
        val viewModel = LiveListViewModel(
            LiveStreamRepository(backend.api, backend.api),
            DashboardRepository(backend.api, db.bannerDao(), db.sectionDao())
        )
        // await with no predicate takes the first value the stream gives.
        val rows = viewModel.liveShows.await().data!!
        assertEquals(listOf("Live Now", "Upcoming Shows"), rows.map { it.name })
        // userUpdated is read directly and must still be false after the first load.
        assertEquals(false, viewModel.userUpdated.value)
        // fetchLiveChannels returns its resource directly. The single channel in it must be the
        // show on air.
        assertEquals("Evening Call-In", viewModel.fetchLiveChannels()!!.data!!.channels!!.single().channelName)

        // A pull to refresh offline ends with an error, which turns the tab's spinner off.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clearing the active network info makes the device look offline to code that checks
        // connectivity.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        viewModel.refreshData()
        // The value is read right after refreshData with no wait, so the error must already be set
        // when refreshData returns.
        assertEquals(Resource.Status.ERROR, viewModel.liveShows.value!!.status)
    }
}

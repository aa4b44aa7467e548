/*
 * Signs in from the profile screen and subscribes to a show and a channel through the
 * Koin-provided podcast repository. It then opens the profile's third tab, where titles appear
 * under "Shows" and "Channels" headers. Unsubscribing the channel through its confirmation dialog
 * must leave only the show section. Tapping the show's card must open its details. Each read
 * reopens the tab inside settleUntil until the expected number of titles appears.
 */
package com.jalvenex.ui.drarerio.subscription

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.repository.PodcastRepository
import com.jalvenex.R
import com.jalvenex.run.AppHost
import com.jalvenex.run.AppHost.Companion.shown
import com.jalvenex.ui.profile.openTab
import com.jalvenex.ui.profile.signInFromProfile
import com.jalvenex.ui.showdetails.ShowDetailsFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Category(com.jalvenex.run.AppStart::class)
class SubscriptionFragmentTest {
    @get:Rule
    val host = AppHost()

    /**
     * Collects only views with id lbl_title, so headers and item titles are included and other
     * labels are skipped.
     */
    private fun titles(view: View): List<String> = when {
        view.id == R.id.lbl_title && view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { titles(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The profile's subscriptions tab lists the user's shows and channels, unsubscribes a channel after its dialog and opens a show. */
    @Test
    fun subscriptionsTabListsUnsubscribesAndOpens() {
        val main = host.launch()
        // The subscribe calls below come after sign-in, so they run as the signed-in user.
        val profile = main.signInFromProfile()
        val podcast = KoinJavaComponent.get<PodcastRepository>(PodcastRepository::class.java)
        for (body in listOf("""{"show_slug":"morning-brief"}""", """{"channel_slug":"daily-talk"}""")) {
            // The empty observer makes each returned LiveData active. It is never removed.
            podcast.subscribe(body.toRequestBody("application/json".toMediaType())).observeForever { }
        }
        AppHost.settle()
        // Index 2 selects the subscriptions tab. The grid reference is kept, and the tab is
        // reopened on each retry below.
        val grid = profile.openTab(2).findViewById<RecyclerView>(R.id.rv_grid)
        // Four titles means two headers, each followed by one item: the show, then the channel.
        assertEquals(listOf("Shows", "Morning Brief", "Channels", "Daily Talk"), AppHost.settleUntil { profile.openTab(2); titles(grid).takeIf { it.size == 4 } })

        // Child 3 is the Daily Talk row. Its subscriptions icon opens the confirmation dialog.
        grid.getChildAt(3).findViewById<View>(R.id.img_subscriptions).performClick()
        // Submitting the latest dialog confirms the unsubscribe.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lbl_submit).performClick()
        // Only the show's header and title remain after the channel is removed.
        assertEquals(listOf("Shows", "Morning Brief"), AppHost.settleUntil { profile.openTab(2); titles(grid).takeIf { it.size == 2 } })

        (grid.getChildAt(1) as ViewGroup).getChildAt(0).performClick() // the show's card in its carousel
        // The details fragment receives the show's slug as "uniqueSlug".
        assertEquals("morning-brief", AppHost.settleUntil { main.shown<ShowDetailsFragment>() }.requireArguments().getString("uniqueSlug"))
    }
}

package com.jalvenex.ui.drarerio.subscription

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiService
import app.prefs.UserPreferences
import app.repository.PodcastRepository
import app.ui.base.ScreenHost
import backend.BackendServer
import com.jalvenex.R
import fi.iki.elonen.NanoHTTPD
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubscriptionFragmentTest {
    private val backend = BackendServer(ApiService.PORT)

    @Before
    fun start() = backend.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true)

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    private fun titles(view: View): List<String> = when {
        view.id == R.id.lbl_title && view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { titles(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun subscribedShowsAndChannelsAreListedAndAShowIsUnsubscribed() {
        get<UserPreferences>(UserPreferences::class.java).isAnonymous = false
        val podcast = get<PodcastRepository>(PodcastRepository::class.java)
        for (body in listOf("""{"show_slug":"ghost-lanes"}""", """{"channel_slug":"daily-talk"}""")) {
            podcast.subscribe(body.toRequestBody("application/json".toMediaType())).observeForever { }
        }
        ScreenHost.idle()
        val fragment = SubscriptionFragment()
        ScreenHost.show(fragment)
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.rv_grid)
        grid.measure(0, 0)
        grid.layout(0, 0, 800, 1400)
        assertEquals(listOf("Shows", "Ghost Lanes", "Channels", "Daily Talk"), titles(grid))

        grid.getChildAt(1).findViewById<View>(R.id.img_subscriptions).performClick()
        val dialog = SubscriptionFragment::class.java.getDeclaredField("dialog").apply { isAccessible = true }.get(fragment) as Dialog
        dialog.findViewById<View>(R.id.lbl_submit).performClick()
        ScreenHost.idle()
        grid.measure(0, 0)
        grid.layout(0, 0, 800, 1400)
        assertEquals(listOf("Channels", "Daily Talk"), titles(grid))
    }
}

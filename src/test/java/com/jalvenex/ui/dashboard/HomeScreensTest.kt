package com.jalvenex.ui.dashboard

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.api.ApiService
import app.prefs.UserPreferences
import app.repository.UserRepository
import app.ui.base.BaseFragment
import backend.BackendServer
import com.google.firebase.auth.FirebaseAuth
import com.jalvenex.R
import com.jalvenex.data.remote.Advertisement
import com.jalvenex.player.PlayerModels.PlayerTrack
import com.jalvenex.ui.dashboard.section.lorrino.LorriNoFragment
import com.jalvenex.ui.dashboard.tab.live.LiveTabFragment
import fi.iki.elonen.NanoHTTPD
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home graph's screens on the app's own Koin graph and the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    private lateinit var server: BackendServer
    private lateinit var activity: HomeHost

    @Before
    fun start() {
        server = BackendServer(ApiService.PORT).apply { start(NanoHTTPD.SOCKET_READ_TIMEOUT, true) }
        val uid = FirebaseAuth.getInstance().signInAnonymously().let { task ->
            while (!task.isComplete) shadowOf(Looper.getMainLooper()).idle()
            task.result!!.user!!.uid
        }
        val user = runBlocking {
            KoinJavaComponent.get<UserRepository>(UserRepository::class.java).createAnonymous(uid, true)
                .first { it.status == resource.Resource.Status.SUCCESS && it.data != null }.data!!
        }
        KoinJavaComponent.get<UserPreferences>(UserPreferences::class.java).userDbId = user.id
        activity = Robolectric.buildActivity(HomeHost::class.java).setup().get()
    }

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    private fun texts(): List<String> {
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(20) }
        fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
        return all(activity.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }
    }

    @Test
    fun homeShowsTheSectionsAndViewAllListsTheSectionsEpisodes() {
        assertTrue(texts().contains("New Episodes"))
        activity.findViewById<View>(R.id.lbl_view_all).performClick()
        assertTrue(texts().containsAll(listOf("Markets Open", "Morning Brief")))
    }

    @Test
    fun liveTabShowsTheLiveSectionsAndAsksTheHostToRefresh() {
        texts()
        activity.navController.navigate(DashboardFragmentDirections.liveTabAction())
        assertTrue(texts().containsAll(listOf("Live Episodes", "Live Now")))
        assertTrue(activity.refreshed)
    }
}

/** Stands in for MainActivity as the host of the home graph, with the listeners its screens need. */
class HomeHost : FragmentActivity(), DashboardFragment.PlayerListener, BaseFragment.ProgressBarHost,
    LiveTabFragment.RefreshListener, LorriNoFragment.EpisodeListener {
    var refreshed = false
    val navController get() = (supportFragmentManager.findFragmentById(android.R.id.content) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        val host = NavHostFragment.create(R.navigation.nav_graph_home)
        supportFragmentManager.beginTransaction().replace(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
    }

    override fun onPlayerDataSet(tracks: List<PlayerTrack>, playerState: Int, adsvItem: List<Advertisement>) {}
    override fun setPlayerVisible(visible: Boolean) {}
    override fun setProgressVisibility(progress: Int) {}
    override fun refresh() {
        refreshed = true
    }
}

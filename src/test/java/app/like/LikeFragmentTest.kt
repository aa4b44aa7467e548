package app.like

import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiService
import app.prefs.UserPreferences
import app.repository.PodcastRepository
import app.ui.base.ScreenHost
import backend.BackendServer
import com.jalvenex.R
import fi.iki.elonen.NanoHTTPD
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LikeFragmentTest {
    private val backend = BackendServer(ApiService.PORT)

    @Before
    fun start() = backend.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true)

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun likedEpisodePlaysFromItsShowAndIsUnliked() {
        get<UserPreferences>(UserPreferences::class.java).isAnonymous = false
        get<PodcastRepository>(PodcastRepository::class.java).likeEpisode("ghost-lanes-ep-2", false).observeForever { }
        ScreenHost.idle()
        val fragment = LikeFragment()
        val host = ScreenHost.show(fragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_like_list)
        list.measure(0, 0)
        list.layout(0, 0, 800, 1400)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView

        row.findViewById<View>(R.id.img_play).performClick()
        ScreenHost.idle()
        assertEquals(listOf("ghost-lanes-ep-1", "ghost-lanes-ep-2"), host.handed!!.map { it.id })
        assertEquals(1, host.handedIndex)

        row.findViewById<View>(R.id.img_like).performClick()
        val dialog = LikeFragment::class.java.getDeclaredField("dialog").apply { isAccessible = true }.get(fragment) as Dialog
        dialog.findViewById<View>(R.id.lbl_submit).performClick()
        ScreenHost.idle()
        assertTrue(fragment.requireView().findViewById<View>(R.id.layout_no_data).isShown)
    }
}

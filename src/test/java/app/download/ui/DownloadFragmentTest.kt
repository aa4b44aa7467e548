/*
 * Drives the whole app through AppHost. It launches the app, signs in from the profile, loads the
 * morning-brief show through PodcastRepository and takes its morning-brief-ep-2 episode, then
 * downloads it with DownloadTracker. It then opens profile tab 1 to check the row's title, tap the
 * row to play, and delete it through the confirmation dialog.
 */
package app.download.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.download.DownloadTracker
import app.playback.PlayerFacade
import app.playback.toTracks
import app.repository.PodcastRepository
import com.jalvenex.R
import com.jalvenex.run.AppHost
import com.jalvenex.ui.profile.openTab
import com.jalvenex.ui.profile.signInFromProfile
import com.jalvenex.vo.Resource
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
class DownloadFragmentTest {
    @get:Rule
    val host = AppHost()

    /** The profile's Downloads tab lists the downloaded episode, plays it on a tap and deletes it after its dialog. */
    @Test
    fun downloadsTabPlaysAndDeletes() {
        val main = host.launch()
        val profile = main.signInFromProfile()
        AppHost.validateNetwork()
        var show: Resource<*>? = null
        KoinJavaComponent.get<PodcastRepository>(PodcastRepository::class.java).getShowDetails("morning-brief").observeForever { show = it }
        // Waits until the observed load is a Success, then maps its show data to tracks.
        val episode = AppHost.settleUntil { (show as? Resource.Success<com.jalvenex.data.remote.ShowDetailsResponse>)?.data }.toTracks()
            .first { it.id == "morning-brief-ep-2" }
        val tracker = KoinJavaComponent.get<DownloadTracker>(DownloadTracker::class.java)
        tracker.download(episode)
        // Started services are delivered on each try, so the download can run until the tracker
        // lists it.
        AppHost.settleUntil { AppHost.deliverStartedServices(); tracker.getDownloadedEpisodes().firstOrNull() }

        val list = profile.openTab(1).findViewById<RecyclerView>(R.id.rv_download_list)
        // The tab is reopened on each try until the list has drawn its first row.
        val row = AppHost.settleUntil { profile.openTab(1); list.getChildAt(0) }
        assertEquals("E2 City Council", row.findViewById<TextView>(R.id.lbl_title).text.toString())
        row.performClick()
        val player = PlayerFacade.INSTANCE
        // The tap must make this episode the player's current item.
        AppHost.settleUntil { player.currentItemLiveData.value?.takeIf { it.id == "morning-brief-ep-2" } }

        row.findViewById<View>(R.id.img_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lbl_submit).performClick()
        // After the dialog's submit, waits with services delivered on each try until the
        // empty-state layout is visible.
        AppHost.settleUntil { AppHost.deliverStartedServices(); profile.openTab(1).findViewById<View>(R.id.layout_no_data).takeIf { it.visibility == View.VISIBLE } }
        // The tracker itself must then list no downloaded episodes.
        assertEquals(emptyList<Any>(), tracker.getDownloadedEpisodes())
    }
}

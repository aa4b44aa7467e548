package rallenia.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.playback.PlayerFacade
import app.prefs.UserPreferences
import app.repository.PodcastRepository
import com.jalvenex.R
import com.jalvenex.player.ContentType2
import com.jalvenex.player.PlayerModels.PlaybackState
import com.jalvenex.run.AppHost
import com.jalvenex.ui.profile.openTab
import com.jalvenex.ui.profile.signInFromProfile
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Category(com.jalvenex.run.AppStart::class)
class RalleNiaFragmentTest {
    @get:Rule
    val host = AppHost()

    /**
     * The profile's continue-listening tab lists the episodes left off; a tap plays one from where it was left, after
     * its ad, and a tap on the show's other episode while the first plays plays that one from where it was left.
     */
    @Test
    fun continueListeningTabResumesTheEpisode() {
        val main = host.launch()
        AppHost.followSessionItems()
        val profile = main.signInFromProfile()
        val userId = KoinJavaComponent.get<UserPreferences>(UserPreferences::class.java).userDbId
        val podcast = KoinJavaComponent.get<PodcastRepository>(PodcastRepository::class.java)
        Thread {
            podcast.postContinueListening(userId, "morning-brief", "morning-brief-ep-1", 20)
            podcast.postContinueListening(userId, "morning-brief", "morning-brief-ep-2", 30)
        }.apply { start(); join() }
        val list = profile.openTab(4).findViewById<RecyclerView>(R.id.rv_continue_list)
        val row = { title: String -> AppHost.settleUntil { profile.openTab(4)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.lbl_title).text.toString() == title } } }

        val player = PlayerFacade.INSTANCE
        val played = mutableListOf<String>()
        player.currentItemLiveData.observeForever { it?.let { track -> played += track.id } }
        row("City Council").performClick()
        // The show's queue plays the ad that goes before the episode, then the episode becomes the current track.
        AppHost.settleUntil { played.indexOf("morning-brief-ep-2").takeIf { it > 0 } }
        assertEquals(ContentType2.Advertisement, player.playlistItems!!.first { it.id == played[played.indexOf("morning-brief-ep-2") - 1] }.trackType)
        AppHost.settleUntil { player.currentPosition.takeIf { it >= 30_000 } }

        row("Markets Open").performClick()
        AppHost.settleUntil { (player.currentItemLiveData.value?.id == "morning-brief-ep-1" && player.playerStateLiveData.value == PlaybackState.PLAY
            && player.currentPosition in 20_000..29_000).takeIf { it } }
    }
}

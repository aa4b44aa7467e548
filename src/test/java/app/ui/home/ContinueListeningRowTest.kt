/*
 * Renders a small "Continue listening" row in an EpoxyRecyclerView inside a bare activity and
 * reads the views back. Three models are set: a header and two episode cards built from player
 * tracks. The main looper is then idled so the list builds and lays out its children. The test
 * checks the header text, each card's title and subtitle, and each card's progress as the share of
 * the duration already played.
 */
package app.ui.home

import android.app.Activity
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.ProgressBar
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.jalvenex.R
import com.jalvenex.player.ContentType2
import com.jalvenex.player.PlayerModels
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The dashboard's "Continue listening" row: a header and one card per part-played episode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContinueListeningRowTest {

    /**
     * Only the parameters vary between tracks. Every other field is fixed to an empty, null, zero
     * or false value, and the album is always "Show".
     */
    private fun track(id: String, no: Int, title: String, duration: String, position: Long) =
        PlayerModels.PlayerTrack(
            id = id, trackNo = no, title = title, description = null, mediaUri = "", imageUri = null,
            language = null, likesCount = 0, hasLiked = false, isDownloaded = false, artist = null,
            album = "Show", albumSlug = null, albumUri = null, category = null, categorySlug = null,
            commentCount = null, duration = duration, playHeadPos = position, isLive = false,
            shortUrl = "", showShortUrl = "", trackType = ContentType2.Episode
        )

    @Test
    fun cardsShowNumberedTitlesAndPlayedShare() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Themed context so the item layouts can resolve the app's theme attributes.
        val list = EpoxyRecyclerView(ContextThemeWrapper(activity, R.style.AppTheme))
        activity.setContentView(list)
        list.setModels(listOf(
            AlbumHeaderItemModel(false).id("continue_header").setHeading("Continue listening"),
            RalleNiaItemModel().id("a").setRalleNiaResponse(track("a", 1, "Intro", "10:00", 150)),
            RalleNiaItemModel().id("b").setRalleNiaResponse(track("b", 2, "Finale", "1:00:00", 2700))
        ))
        // Idling the main looper lets the models be built and laid out, so getChildAt finds the
        // header at 0 and the cards at 1 and 2.
        shadowOf(Looper.getMainLooper()).idle()

        val header = list.getChildAt(0).findViewById<TextView>(R.id.lbl_title)
        assertEquals("Continue listening", header.text.toString())
        val cards = (1..2).map { list.getChildAt(it) }
        // Each title is E, the track number, a space and the episode title.
        assertEquals(listOf("E1 Intro", "E2 Finale"), cards.map { it.findViewById<TextView>(R.id.title).text.toString() })
        // The subtitle shows the track's album.
        assertEquals(listOf("Show", "Show"), cards.map { it.findViewById<TextView>(R.id.sub_title).text.toString() })
        // Progress is the playhead in seconds over the duration, as a percent. 150 s of 10:00 (600
        // s) gives 25, and 2700 s of 1:00:00 (3600 s) gives 75.
        assertEquals(listOf(25, 75), cards.map { it.findViewById<ProgressBar>(R.id.progressBar).progress })
    }
}

package com.jalvenex.ui.showdetails

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.download.DownloadTracker
import app.navigation.ShowDetailsFragmentDirections
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.jalvenex.R
import com.jalvenex.run.AppHost
import com.jalvenex.run.AppHost.Companion.shown
import com.jalvenex.ui.description.DescriptionDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Category(com.jalvenex.run.AppStart::class)
class ShowDetailsOptionsTest {
    @get:Rule
    val host = AppHost()

    /**
     * See more opens the show's description sheet; an episode's more-options popup opens its info sheet,
     * whose like is sent, and starts its download, after which its row is marked and its delete asked first; the popup
     * copies and shares the episode's link; the show's like is posted and share opens the chooser.
     */
    @Test
    fun seeMoreEpisodeInfoLikeAndDownload() {
        val main = host.launch()
        val nav = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        nav.navController.navigate(ShowDetailsFragmentDirections.actionGlobalShowDetailsFragment("morning-brief"))
        val details = AppHost.settleUntil { main.shown<ShowDetailsFragment>()?.takeIf { it.episodeAdapter.itemCount == 3 } }
        val firstRow = { details.binding.recyclerTrack.apply { measure(0, 0); layout(0, 0, 1080, 4000) }.getChildAt(0) }

        details.binding.tvSeeMore.performClick()
        val sheet = AppHost.settleUntil { main.shown<DescriptionDialogFragment>() }
        assertEquals("Morning Brief", sheet.binding.lblTitle.text.toString())
        assertEquals("The day's headlines in ten minutes.", sheet.binding.lblDescription.text.toString())
        sheet.binding.closeIcon.performClick()
        AppHost.settle()
        assertFalse(sheet.isAdded)

        details.prefs.isAnonymous = false
        firstRow().findViewById<View>(R.id.img_more_option).performClick()
        details.popupWindowBinding.containerEpisodeInfo.performClick()
        AppHost.settleUntil { details.dialogDescriptionBinding.lblDescription.text.toString().takeIf { it == "What moved before the bell." } }
        assertEquals("E1 Markets Open", details.dialogDescriptionBinding.lblTitle.text.toString())
        details.dialogDescriptionBinding.lblLikeAnim.performClick()
        AppHost.settleUntil { firstRow().findViewById<TextView>(R.id.lbl_likes_count).text.toString().takeIf { it == "5" } }

        firstRow().findViewById<View>(R.id.img_more_option).performClick()
        details.popupWindowBinding.containerDownloadEpisode.performClick()
        AppHost.settle()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        @Suppress("DEPRECATION")
        assertEquals("morning-brief-ep-1", app.allStartedServices.last { it.action == DownloadService.ACTION_ADD_DOWNLOAD }.getParcelableExtra<DownloadRequest>(DownloadService.KEY_DOWNLOAD_REQUEST)!!.id)

        // Once downloaded, its row is marked (no download icon) and the popup offers the delete; the row's own
        // download action asks first (the Downloads tab's dialog), and the row's icon is back once deleted.
        AppHost.validateNetwork()
        val tracker = KoinJavaComponent.get<DownloadTracker>(DownloadTracker::class.java)
        AppHost.settleUntil { AppHost.deliverStartedServices(); tracker.getDownloadedEpisodes().firstOrNull() }
        AppHost.settleUntil { firstRow().findViewById<View>(R.id.img_download).takeIf { it.visibility == View.INVISIBLE } }
        firstRow().findViewById<View>(R.id.img_more_option).performClick()
        assertEquals("Delete download", details.popupWindowBinding.lblDownloadEpisode.text.toString())
        app.latestPopupWindow.dismiss()
        details.onDownloadClick(0, details.episodeAdapter.snapshot().items[0])
        AppHost.settle()
        assertEquals("morning-brief-ep-1", tracker.getDownloadedEpisodes().single().id)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lbl_submit).performClick()
        AppHost.settleUntil { AppHost.deliverStartedServices(); firstRow().findViewById<View>(R.id.img_download).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(emptyList<Any>(), tracker.getDownloadedEpisodes())

        // The popup's Copy link puts the link the episode's share sends on the clipboard; Share episode sends it.
        firstRow().findViewById<View>(R.id.img_more_option).performClick()
        details.popupWindowBinding.containerCopyLink.performClick()
        AppHost.settle()
        val link = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(link.endsWith("/share/episode/morning-brief-ep-1/morning-brief"))
        firstRow().findViewById<View>(R.id.img_more_option).performClick()
        details.popupWindowBinding.containerShareEpisode.performClick()
        val chooser = generateSequence { app.nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        @Suppress("DEPRECATION")
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(link))

        // The show's own like is posted and its label shows it; share opens the chooser.
        details.binding.lblLike.performClick()
        assertEquals("Liked", details.binding.lblLike.text.toString())
        AppHost.settleUntil { host.backend.analyticsCount("like").takeIf { it == 1 } }
        details.binding.lblShare.performClick()
        assertEquals(Intent.ACTION_CHOOSER, generateSequence { app.nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }.action)
    }
}

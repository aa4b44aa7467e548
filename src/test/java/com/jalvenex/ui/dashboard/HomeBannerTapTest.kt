package com.jalvenex.ui.dashboard

import androidx.recyclerview.widget.RecyclerView
import app.playback.PlayerFacade
import com.airbnb.epoxy.EpoxyViewHolder
import com.jalvenex.R
import com.jalvenex.player.ContentType2
import com.jalvenex.run.AppHost
import com.jalvenex.run.AppHost.Companion.shown
import com.jalvenex.ui.dashboard.section.banner.BannerItemModel_
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Category(com.jalvenex.run.AppStart::class)
class HomeBannerTapTest {
    @get:Rule
    val host = AppHost()

    /** Tapping a home banner whose action is an episode (action 2) plays that episode, after its ad. */
    @Test
    fun tappingAnEpisodeBannerPlaysIt() {
        val main = host.launch()
        val home = AppHost.settleUntil { main.shown<DashboardFragment>() }
        val list = home.requireView().findViewById<RecyclerView>(R.id.rvDashboard)
        val banner = AppHost.settleUntil {
            rowText(list, "City Concert") ?: return@settleUntil null // the ad banner is in, and the lists are still
            val carousel = list.getChildAt(0) as RecyclerView
            carousel.scrollToPosition(2) // swiped on to the third banner
            (0 until carousel.childCount).map(carousel::getChildAt).firstOrNull {
                ((carousel.getChildViewHolder(it) as EpoxyViewHolder).model as BannerItemModel_).banner.slug == "banner-stories"
            }
        }
        touch(list, banner.findViewById(R.id.bannerContainer))

        val player = PlayerFacade.INSTANCE
        // The episode is queued after its ad and the player is on that ad, or already on the episode (a 2 s ad may be over).
        val playing = { player.playlistItems?.let { queue -> val i = queue.indexOf(player.currentItemLiveData.value)
            queue.getOrNull(i)?.id == "bedtime-stories-ep-1" || (queue.getOrNull(i + 1)?.id == "bedtime-stories-ep-1" && queue[i].trackType == ContentType2.Advertisement) } }
        AppHost.settleUntil { playing()?.takeIf { it } }
    }
}

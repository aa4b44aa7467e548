package com.jalvenex.ui.dashboard.tab.live

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.prefs.UserPreferences
import com.jalvenex.run.AppHost
import com.jalvenex.run.AppHost.Companion.shown
import com.jalvenex.ui.live_channel.LiveChannelFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import io.agora.rtc.RtcEngine
import io.agora.rtc.RtcEngineConfig
import rtm.BroadcastClient

@RunWith(RobolectricTestRunner::class)
@Category(com.jalvenex.run.AppStart::class)
class LiveTabFragmentTest {
    @get:Rule
    val host = AppHost()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The text views of every row, scrolled to one at a time (the Epoxy list lays out one row at a time under Robolectric). */
    private fun rows(list: RecyclerView): List<TextView> = (0 until list.adapter!!.itemCount).flatMap {
        list.scrollToPosition(it); AppHost.settle(2)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        views(list).filterIsInstance<TextView>()
    }

    /**
     * A live-show link opens the live tab with its live, upcoming and episode rows; the show on air opens its live
     * room, which joins the show's channel, shows the show with no speaking rejection, posts a comment, raises the
     * hand to speak, sends a reaction, mutes, and back leaves the room and its channels.
     */
    @Test
    fun liveTabOpensTheRoomOfTheShowOnAirWhereACommentIsPosted() {
        GlobalContext.get().get<UserPreferences>().apply { branchNav = "live_show"; branchContentId = "evening-call-in" }
        val main = host.launch()
        val tab = AppHost.settleUntil { main.shown<LiveTabFragment>() }
        AppHost.settleUntil { rows(tab.binding.rvChannelList).takeIf { r -> r.any { it.text == "Weekend Ragas" } } }
        // The link skipped the home screen: the first pull loads its sections (the live episodes), the next one draws them.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(tab.binding.swipeContainer) as SwipeRefreshLayout.OnRefreshListener
        val rows = AppHost.settleUntil { pull.onRefresh(); AppHost.settle(5); rows(tab.binding.rvChannelList).takeIf { r -> r.any { it.text == "The Lamp Lighter" } } }
        val titles = rows.map { it.text.toString() }
        assertTrue(titles.toString(), titles.containsAll(listOf("Live Now", "Evening Call-In", "Upcoming Shows", "Weekend Ragas", "The Lamp Lighter")))

        generateSequence<View>(rows.first { it.text == "Evening Call-In" }) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val room = AppHost.settleUntil { main.shown<LiveChannelFragment>() }
        assertEquals("Evening Call-In", room.binding.lblLiveShow.text.toString())
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("Evening Call-In", RtcEngine.create(RtcEngineConfig()).channelName)

        room.binding.edtDiscussion.setText("Hello from row five")
        room.binding.imgCommentBtn.performClick()
        AppHost.settleUntil { rows(room.binding.rvComments).takeIf { r -> r.any { it.text == "Hello from row five" } } }
        assertTrue(BroadcastClient.channel!!.messages.single().contains("Hello from row five"))
        assertEquals("Evening Call-In", BroadcastClient.channel!!.id)

        val engine = RtcEngine.create(RtcEngineConfig())
        room.binding.ivRaiseHand.performClick()
        assertTrue(BroadcastClient.client.peerMessages.single().second.contains("RS_HND_REQ_SND"))
        assertEquals(1, engine.clientRole)
        room.binding.emojis.ivHeart.performClick()
        room.binding.btnMute.performClick()
        assertTrue(engine.isLocalAudioMuted)
        val channel = BroadcastClient.channel!!
        room.binding.imgBack.performClick()
        assertTrue(channel.messages.last().contains("RS_HND_CANCEL_SELF"))
        assertEquals("\u2764", channel.messages[1])
        assertTrue(engine.channelName == null && !channel.isJoined)
        AppHost.settleUntil { main.takeIf { it.shown<LiveChannelFragment>() == null } }
    }
}

package com.jalvenex.ui.live_channel

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalvenex.R
import app.ui.binding.LiveRoomBinding
import app.page.PageParams
import com.jalvenex.data.db.entity.UserComment
import com.jalvenex.data.remote.LiveShowItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.prefs.UserPreferences
import org.koin.android.ext.android.inject
import java.time.Instant

class LiveChannelFragment : BaseAudioFragment<LiveRoomBinding>(
    R.layout.fragment_live_channel,
    LiveRoomBinding::bind
), MessageContract {

    /**
     * Each controller is built once, on first access, from a reusable factory object.
     */
    private val commentController by lazy(CommentControllerFactory)

    private val guestController by lazy(GuestControllerFactory)

    private val viewModel: LiveChannelViewModel by viewModel()

    private val args: LiveChannelFragmentArgs by navArgs()

    private val prefs: UserPreferences by inject()

    /** The host activity runs the room's audio and chat session. */
    private val session get() = requireActivity() as LiveChannelCallbacks

    /** Whether the listener's hand is up; the raise-hand button toggles it. */
    private var handRaised = false

    override fun onBindAction() {
        binding.live = args.liveShowItem
        binding.contract = this
        // The listener joins the show's channel as audience; the comment button posts what was typed.
        session.trackScreenView(args.liveShowItem, prefs.userDbId)
        session.setupAudience()
        binding.imgCommentBtn.setOnClickListener { postComment() }
        binding.ivRaiseHand.setOnClickListener { toggleHand() }
        binding.btnMute.setOnCheckedChangeListener { _, isMute -> session.onMuteChanged(isMute) }
        with(binding.emojis) {
            mapOf(ivCap to "\uD83E\uDDE2", ivClap to "\uD83D\uDC4F", ivFrame to "\uD83D\uDDBC", ivGlass to "\uD83E\uDD42",
                ivHeart to "\u2764", ivParty to "\uD83C\uDF89", ivSmile to "\uD83D\uDE0A", ivThumbUp to "\uD83D\uDC4D")
                .forEach { (view, emoji) -> view.setOnClickListener { session.sendReaction(emoji) } }
        }
        binding.imgBack.setOnClickListener { leaveRoom() }
    }

    /**
     * Raising the hand asks the host to join the stage and takes the broadcaster role; lowering it
     * goes back to the audience.
     */
    private fun toggleHand() {
        val live = args.liveShowItem
        handRaised = !handRaised
        if (handRaised) {
            session.requestToJoin(live, PAGE_SOURCE, prefs.hostDbId)
            session.notifyHandRaised(live, PAGE_SOURCE, prefs.userDbId)
        } else {
            session.notifyHandLowered(live, PAGE_SOURCE, prefs.userDbId)
        }
        binding.ivRaiseHand.isSelected = handRaised
    }

    /** Tells the room this listener left, leaves its audio and chat channels and closes the room. */
    private fun leaveRoom() {
        session.leaveLive(args.liveShowItem, PAGE_SOURCE, prefs.userDbId)
        session.stopLive()
        findNavController().popBackStack()
    }

    /** Sends the typed comment to the channel and shows it in the chat; an empty one is not sent. */
    private fun postComment() {
        val text = binding.edtDiscussion.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        val live = args.liveShowItem
        val comment = UserComment(prefs.userDbId, prefs.userName, "", text, Instant.now().epochSecond)
        session.sendChatMessage(comment, PageParams(PAGE_SOURCE, showId = live.slug, showName = live.title, language = live.language))
        viewModel.updateUserComment(comment)
        binding.edtDiscussion.text = null
    }

    override fun onBindAdapter() {
        binding.rvComments.setController(commentController)

        binding.rvGuest.setController(guestController)
    }

    override fun onBindViewModels() {
        with(viewModel) {

            // Only true unlocks and focuses the input; false or null leaves the edit text's
            // visibility untouched here.
            isCommentAllowed.observe(viewLifecycleOwner) {
                if (it == true) {

                    with(binding.edtDiscussion) {
                        isFocusable = true
                        isFocusableInTouchMode = true
                        requestFocus()
                    }

                    showHideEditText(it)

                }
            }

            var initialGuestValue = true
            isGuestAllowed.observe(viewLifecycleOwner) {
                // The ViewModel starts this at false, and LiveData delivers the current value on
                // observe; that first delivery is skipped so only a later value shows the dialog.
                if (initialGuestValue) {
                    initialGuestValue = false
                } else if (it != true) {

                    // The observer above ignores false, so this does not hide the edit text.
                    isCommentAllowed.value = false

                    showDeactivateDialog()

                }
            }

            userComments.observe(viewLifecycleOwner) {
                commentController.setData(it)
            }

            guestUsers.observe(viewLifecycleOwner) {
                guestController.setData(it)
            }
        }
    }

    override fun showHideEditText(show: Boolean) {
        binding.edtDiscussion.isVisible = show
    }

    private fun showDeactivateDialog() {

        val ad = AlertDialog.Builder(requireContext())
        ad.setTitle(R.string.voice_permission_heading).setMessage(R.string.voice_permission_rejected)
            .setPositiveButton(android.R.string.ok, DismissClickListener).show()

    }

    /**
     * A single stateless listener shared by every dialog; OK just dismisses.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

    }

    /** The live audio session the host activity runs for this room. */
    interface LiveChannelCallbacks {
        fun trackScreenView(liveShowItem: LiveShowItem, uId: Int)
        fun requestToJoin(liveShowItem: LiveShowItem, pageSource: String, uId: Int)
        fun sendChatMessage(userComment: UserComment, commentVo: PageParams)
        fun stopLive()
        fun leaveLive(liveShowItem: LiveShowItem, pageSource: String, uId: Int)
        fun notifyHandLowered(liveShowItem: LiveShowItem, pageSource: String, uId: Int)
        fun notifyHandRaised(liveShowItem: LiveShowItem, pageSource: String, uId: Int)
        fun setupAudience()
        fun sendReaction(emoji: String)
        fun onMuteChanged(isMute: Boolean)
    }

    private companion object {
        /** The page source the room's events are recorded under. */
        const val PAGE_SOURCE = "live_show"
    }

    private object GuestControllerFactory : () -> GuestController {
        override fun invoke(): GuestController {
            return GuestController()
        }
    }

    private object CommentControllerFactory : () -> CommentController {
        override fun invoke(): CommentController {
            return CommentController()
        }
    }
}

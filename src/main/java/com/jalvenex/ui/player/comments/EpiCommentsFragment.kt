/*
 * Shows the comments for one show in a bottom sheet dialog. Signed-in users can post a new comment
 * or edit one of their own, and anonymous users get a login dialog instead. The lifecycle
 * callbacks size the sheet, bind the list adapter and click listeners, then observe the view
 * model's comments, postComment and addComment data, each of which redraws the list through
 * renderComments. The last response is kept in commentResponse, so edit taps can change flags and
 * redraw without a new fetch. When the dialog is shown, setupBottomSheet stores the layout values
 * that onSlide reads to keep the input box at the visible bottom while the sheet is dragged.
 */
package com.jalvenex.ui.player.comments

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseBottomDialogFragment
import com.jalvenex.R
import com.jalvenex.data.remote.Comment
import com.jalvenex.data.remote.CommentResponse
import app.ui.binding.CommentsSheetBinding
import com.jalvenex.vo.Resource
import com.bumptech.glide.Glide
import app.viewbinding.viewBinding
import com.firebase.ui.auth.FirebaseUiException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseUser
import com.moe.pushlibrary.MoEHelper
import analytics.events.CommentEvent
import analytics.events.LoginCancelEvent
import analytics.events.LoginStatusEvent
import analytics.events.ScreenViewEventBuilder
import reporting.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.navigation.LoginFragmentDirections
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.page.PageParams
import soup.neumorphism.NeumorphButton
import logging.AppLogger
import app.image.loadImage as load
import extensions.action
import extensions.loadBackground

/**
 * Acts as the adapter's edit listener, so PostCommentAdapter(this) reports comment taps back
 * through onCommentEditClick.
 */
class EpiCommentsFragment : BaseBottomDialogFragment(),
    PostCommentAdapter.CommentEditListener {
    val binding by viewBinding(CommentsSheetBinding::bind)
    private val args by navArgs<CommentArgs>()
    /**
     * Kept so onSlide can move the input container by rewriting its top margin; it stays null
     * until setupBottomSheet runs on show.
     */
    private var commentLayoutParams: ConstraintLayout.LayoutParams? = null
    /**
     * Measured input container height plus 40 px of padding, set in setupBottomSheet.
     */
    private var commentContainerHeight = 0
    /**
     * Full sheet height in px, 90 percent of the screen height.
     */
    private var sheetHeight = 0
    /**
     * Top margin that puts the input box at the bottom of the collapsed sheet; onSlide
     * interpolates from this value.
     */
    private var collapsedTopMargin = 0
    private val commentViewModel: CommentsViewModel by viewModel()
    private lateinit var commentAdapter: PostCommentAdapter
    /**
     * Latest list from any successful response. onCommentEditClick reads it, which works because
     * the adapter has no rows until a Success has assigned it.
     */
    private lateinit var commentResponse: CommentResponse

    /**
     * Integer math with the multiply first: a 2000 px screen gives 2000*90/100 = 1800.
     */
    private fun computePeekHeight(): Int {
        val desiredHeight = getScreenHeight() * 90 / 100
        return desiredHeight
    }

    private fun getScreenHeight(): Int {
        val displayMetrics = DisplayMetrics()
        // Casts the context to Activity, so the fragment must be attached to an Activity host.
        val windowManager = (requireContext() as Activity).windowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    private fun observer() {
        commentViewModel.apply {

            // INVISIBLE keeps the spinner's space in the layout, so the views around it do not
            // shift.
            isLoading.observe(viewLifecycleOwner) { isLoading ->
                binding.progressCircular.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
            }

            comments.observe(viewLifecycleOwner) {
                when (it) {

                    is Resource.Success -> {
                        // Only a Success that carries data redraws: the list is cached and
                        // rendered, and userId is cleared. Errors are only recorded and logged, so
                        // the current list stays on screen.
                        it.data?.let {
                            commentResponse = it
                            renderComments(commentResponse)
                            userId.value = null
                        }
                    }
                    is Resource.Error -> {
                        val crashlytics = Analytics.instance()
                        crashlytics.recordException(it.exception)
                        AppLogger.log(it.exception, "comment ex:")
                    }
                    else -> {}
                }
            }

            // Both write results use named observer classes; the post observer also turns the send
            // button back on and shows a toast on failure.
            postComment.observe(viewLifecycleOwner, PostCommentObserver())

            addComment.observe(viewLifecycleOwner, AddCommentObserver())
        }
    }

    /**
     * An empty or null list swaps the recycler for an empty state that names args.content.
     * Otherwise each comment is flagged editable when its author id matches the stored user id as
     * text, and the list is submitted. The loading flag is cleared in both cases.
     */
    private fun renderComments(comments: CommentResponse) {
        if (comments.comments.isNullOrEmpty()) {
            binding.lblNoComments.text =
                (getString(R.string.empty_comments_text, args.content))
            binding.recyclerComments.hideView()
            binding.emptyState.showView()
        } else {
            // Clears the input box only when there are comments to show.
            binding.lblAddComment.setText("")
            comments.comments.forEach { comment ->
                run {
                    comment.isEdit = comment.user?.id == (preferences.userId).toString()
                }
            }
            commentAdapter.submit(comments.comments)
            binding.recyclerComments.showView()
            binding.emptyState.hideView()
        }
        commentViewModel.isLoading.value = false
    }

    private fun setupBottomSheet(dialog: BottomSheetDialog) {
        val bottomSheetInternal: FrameLayout? =
            dialog.findViewById(R.id.design_bottom_sheet)
        // Without the internal sheet view nothing is sized, and the layout fields stay unset.
        if (bottomSheetInternal == null) {
            return
        }
        commentLayoutParams =
            binding.commentContainer.layoutParams as ConstraintLayout.LayoutParams

        val behavior = BottomSheetBehavior.from(bottomSheetInternal)
        // Starts collapsed and is not hideable, so dragging down stops at the peek height instead
        // of dismissing the sheet.
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        val layoutParams = bottomSheetInternal.layoutParams
        val peakHeight = computePeekHeight()
        layoutParams.height = peakHeight
        sheetHeight = peakHeight
        // Collapsed peek is the full height divided by 1.3: 1800 becomes 1384 px after truncation.
        val newSheetHeight = (peakHeight / 1.3).toInt()
        bottomSheetInternal.layoutParams = layoutParams
        BottomSheetBehavior.from(bottomSheetInternal).isHideable = false
        BottomSheetBehavior.from(bottomSheetInternal).peekHeight = newSheetHeight
        BottomSheetBehavior.from(bottomSheetInternal).isFitToContents = true

        // Read after the dialog is shown, so the container has been laid out and its height is
        // real.
        commentContainerHeight =
            binding.commentContainer.height + 40
        //if top margin was 0, then this is the margin to have in order to fit the comment to the sheet
        //size.
        collapsedTopMargin = newSheetHeight - commentContainerHeight
        // With a 160 px container, commentContainerHeight is 200 and collapsedTopMargin is 1384 -
        // 200 = 1184.
        commentLayoutParams!!.topMargin = collapsedTopMargin
        binding.commentContainer.layoutParams = commentLayoutParams

        val recyclerViewLayoutParams =
            binding.commentListContainer.layoutParams as ConstraintLayout.LayoutParams
        // Up to float rounding this reduces to commentContainerHeight - 60. A height of 200 gives
        // (140/200)*200 = 140, which keeps the list above most of the input box.
        recyclerViewLayoutParams.bottomMargin =
            (((commentContainerHeight - 60).toFloat() / commentContainerHeight.toFloat()) * commentContainerHeight).toInt()
        binding.commentListContainer.layoutParams = recyclerViewLayoutParams
    }

    private fun updateUserContainerUI() {

        // The user lookup runs on IO and the view work switches back to Main. An exception in
        // either step is recorded and logged, not thrown out of the coroutine.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val user = commentViewModel.getUser()
                withContext(Dispatchers.Main) {
                    if (!user?.profileImage.isNullOrEmpty()) {
                        binding.imgProfile.load(user?.profileImage)
                    } else {
                        // With no profile image a random built-in avatar is shown, so the picture
                        // can change on each resume.
                        Glide.with(requireContext())
                            .load(avatarIcons().random())
                            .into(binding.imgProfile)
                    }
                }
            } catch (e: Exception) {
                Analytics.instance().recordException(e)
                AppLogger.log(e, "updateUserContainerUI ex : ")
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Sizing waits for show, because the sheet view and the measured container height exist
        // only then.
        dialog.setOnShowListener { dialogInterface ->
            setupBottomSheet(dialogInterface as BottomSheetDialog)
        }

        (dialog as BottomSheetDialog).behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Depends on setupBottomSheet having stored the params; the !! throws if a slide
                // event arrives before that.
                commentLayoutParams!!.apply {
                    if (slideOffset > 0) {
                        // Moves linearly from collapsedTopMargin at offset 0 to sheetHeight -
                        // commentContainerHeight at offset 1. With 1800, 200 and 1184, offset 0.5
                        // gives 416*0.5 + 1184 = 1392, and offset 1 gives 1600.
                        topMargin = ((sheetHeight - commentContainerHeight - collapsedTopMargin)
                                * slideOffset + collapsedTopMargin).toInt()
                    } else {
                        // A negative offset means the sheet is below its peek, and the box stays
                        // at the collapsed margin.
                        topMargin = collapsedTopMargin
                    }
                }
                binding.commentContainer.layoutParams = commentLayoutParams
            }
        })
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The screen view is logged each time the view is created, before inflation.
        eventTracker.trackLocalEvent(ScreenViewEventBuilder.create("comment_tab"))
        analytics.setCurrentScreen(requireActivity(), "comment_tab", null)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        return inflater.inflate(R.layout.fragment_comments, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Clears the spinner so a pending load does not leave it showing when the user comes back.
        commentViewModel.isLoading.value = false
    }

    override fun onResume() {
        super.onResume()
        // Puts the show slug into userId on every resume; the comments Success handler sets it
        // back to null.
        commentViewModel.userId.value = args.title
        updateUserContainerUI()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before observer(), because the comments handler submits to it.
        setupRecyclerView()

        setupClickListeners()

        observer()
    }

    fun setupClickListeners() {
        binding.apply {
            ivClose.setOnClickListener {
                dialog?.dismiss()
            }
            // Anonymous users get the login dialog toggled open or closed. Signed-in users with
            // blank text get a toast. Otherwise the trimmed text and the show slug go to the view
            // model as a JSON body through postBody.
            imgCommentBtn.setOnClickListener {
                if (preferences.isAnonymous) {
                    loginDialog?.let {
                        if (it.isShowing) it.dismiss() else it.show()
                    }
                } else {
                    if (lblAddComment.text.isNullOrBlank()) {
                        showToast("Enter text to comment!")
                    } else {
                        val postJsonObject = JSONObject()
                        postJsonObject.put("show_slug", args.title)
                        postJsonObject.put("message", lblAddComment.text.toString().trim())
                        commentViewModel.postBody.value =
                            postJsonObject.toString()
                                .toRequestBody("application/json; charset=utf-8".toMediaType())

                        // Stays disabled until PostCommentObserver gets a Success with data or
                        // an Error.
                        imgCommentBtn.isEnabled = false

                        val params =
                            PageParams(
                                screenName = "comment_tab",
                                source = args.source,
                                title = args.title,
                                text = args.content
                            )
                        eventTracker.trackEvent(CommentEvent.build(params))
                    }
                }
            }
            // Uses the same guards as posting, but the body carries only the message. The target
            // id comes from selectedCommentId, which is set when the user taps one of their own
            // comments.
            imgEditCommentBtn.setOnClickListener {
                val text = lblEdtComment.text.toString().trim()
                if (preferences.isAnonymous) {
                    loginDialog?.let {
                        if (it.isShowing) it.dismiss() else it.show()
                    }
                } else {
                    if (text.isEmpty()) {
                        showToast("Enter text to comment!")
                    } else {
                        commentViewModel.editId.value = commentViewModel.selectedCommentId.value
                        val postJsonObject = JSONObject()
                        postJsonObject.put("message", text)
                        Log.v("checkJson", "..." + postJsonObject)
                        commentViewModel.editBody.value =
                            postJsonObject.toString()
                                .toRequestBody("application/json; charset=utf-8".toMediaType())

                        val params =
                            PageParams(
                                screenName = "comment_tab",
                                source = args.source,
                                title = args.title,
                                text = args.content
                            )
                        eventTracker.trackEvent(CommentEvent.build(params))
                    }
                }
            }
        }

        // The listener is attached only if loginDialog already exists at this point. The button
        // closes the dialog and navigates to the global login destination.
        loginDialog?.findViewById<NeumorphButton>(R.id.btn_login)?.setOnClickListener {
            loginDialog?.dismiss()
            val action = LoginFragmentDirections.actionGlobalLoginFragment()
            findNavController().navigate(action)
        }
    }

    fun setupRecyclerView() {
        binding.root.loadBackground(preferences.backgroundImageUrl)
        commentAdapter = PostCommentAdapter(this)
        binding.recyclerComments.apply {
            layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            adapter = commentAdapter
        }
    }

    /**
     * Sets isEditView only on the tapped comment, and only when it is not the user's own, then
     * redraws from the cached list. For the user's own comment, the add box is swapped for the
     * edit box, filled with its text and author picture; otherwise the add box returns. The
     * spinner is cleared 300 ms after it is shown.
     */
    override fun onCommentEditClick(position: Int, comment: Comment) {
        commentViewModel.isLoading.postValue(true)
        commentResponse.comments.forEach {
            it.isEditView = it.id == comment.id && it.isEdit == false
        }
        renderComments(commentResponse)
        if (comment.isEdit == true) {
            commentViewModel.selectedCommentId.value = comment.id
            binding.addCommentContainer.hideView()
            binding.editCommentContainer.showView()
            binding.lblEdtComment.setText(comment.message)
            binding.imgEditProfile.load(comment.user?.profileImage)
        } else {
            binding.addCommentContainer.showView()
            binding.editCommentContainer.hideView()
        }
        lifecycleScope.launch {
            delay(300)
            commentViewModel.isLoading.value = false
        }
    }

    /**
     * On a Success with data, refreshes the list and shows the success label for 3 s. It also
     * brings back the add box and clears editBody and editId. Errors are only recorded and logged.
     */
    private inner class AddCommentObserver : Observer<Resource<CommentResponse>?> {
        override fun onChanged(resource: Resource<CommentResponse>?) {
            handleResource(resource)
        }

        private fun handleResource(resource: Resource<CommentResponse>?) {
            when (resource) {
                is Resource.Success -> {
                    resource.data?.let {
                        binding.root.hideLoading()
                        // Runs before renderComments submits the new list, so the target index is
                        // the old item count.
                        binding.recyclerComments.scrollToPosition(commentAdapter.itemCount)
                        binding.lblSuccessMessage.showView()
                        binding.editCommentContainer.hideView()
                        binding.addCommentContainer.showView()
                        lifecycleScope.launch {
                            delay(3000)
                            binding.lblSuccessMessage.hideView()
                        }
                        commentResponse = it
                        renderComments(commentResponse)
                        binding.imgCommentBtn.isEnabled = true
                        commentViewModel.editBody.value = null
                        commentViewModel.editId.value = null
                    }
                }
                is Resource.Error -> {
                    val crashlytics = Analytics.instance()
                    crashlytics.recordException(resource.exception)
                    AppLogger.log(resource.exception, "post Comment ex:")
                }
                else -> {
                }
            }
        }
    }

    /**
     * On a Success with data, redraws, shows the success label for 3 s, turns the send button back
     * on and clears postBody. On an Error, turns the button back on and shows a toast. Either way
     * the disabled state set in the click handler ends here.
     */
    private inner class PostCommentObserver : Observer<Resource<CommentResponse>?> {
        override fun onChanged(resource: Resource<CommentResponse>?) {
            handleResource(resource)
        }

        private fun handleResource(resource: Resource<CommentResponse>?) {
            when (resource) {
                is Resource.Success -> {
                    resource.data?.let {
                        binding.root.hideLoading()
                        binding.recyclerComments.scrollToPosition(commentAdapter.itemCount)
                        binding.lblSuccessMessage.showView()
                        lifecycleScope.launch {
                            delay(3000)
                            binding.lblSuccessMessage.hideView()
                        }
                        commentResponse = it
                        renderComments(commentResponse)
                        binding.imgCommentBtn.isEnabled = true
                        commentViewModel.postBody.value = null
                    }
                }
                is Resource.Error -> {
                    val crashlytics = Analytics.instance()
                    crashlytics.recordException(resource.exception)
                    AppLogger.log(resource.exception, "post Comment ex:")
                    binding.imgCommentBtn.isEnabled = true
                    showToast("Could not post comment, please try again.")
                }
                else -> {
                }
            }
        }
    }

    /**
     * A cancelled sign-in shows a long snackbar with an OK action and logs a cancel event for this
     * screen.
     */
    override fun onSignInAborted() {
        super.onSignInAborted()
        Snackbar.make(binding.lblAddComment, binding.lblAddComment.resources.getString(R.string.sign_in_cancelled), Snackbar.LENGTH_LONG)
            .apply { action(R.string.ok) { dismiss() } }.show()
        AppLogger.info("sign_in_cancelled")
        eventTracker.trackEvent(LoginCancelEvent.build("comment_tab"))
    }

    override fun onSignInError(error: FirebaseUiException?) {
        super.onSignInError(error)
        Snackbar.make(binding.lblAddComment, binding.lblAddComment.resources.getString(R.string.sign_in_unknown_error), Snackbar.LENGTH_LONG)
            .apply { action(R.string.ok) { dismiss() } }.show()
        // error!! means a null error throws here. The event carries the screen name, an empty
        // provider and the error code.
        eventTracker.trackEvent(
            LoginStatusEvent.build(
                "comment_tab",
                "",
                error!!.errorCode
            )
        )
        AppLogger.log(error, "Sign-in error: ")
    }

    override fun onUserSignedIn(user: FirebaseUser?) {
        super.onUserSignedIn(user)
        // Runs only for a non-anonymous user while the fragment is added, since requireContext
        // would throw otherwise. The uid becomes the push library's unique id.
        if (user != null && !user.isAnonymous && this.isAdded) {
            MoEHelper.getInstance(requireContext()).setUniqueId(user.uid)
            eventTracker.trackEvent(
                LoginStatusEvent.build(
                    "comment_tab",
                    user.providerId,
                    100
                )
            )
        }
    }
}

/*
 * Shows the signed-in user's liked episodes in a list and starts playback of a tapped episode
 * through the hosting activity. On each resume, anonymous users see a sign-in prompt; other users
 * get a fresh fetch from LikesViewModel, whose likedEpisodes result fills the adapter. Tapping a
 * row writes the episode id and slug into the view model, and showDetailsObserver later turns the
 * returned show details into tracks and hands them to PlaybackHost. Removing a like goes through a
 * confirmation dialog and then refetches the list. Player state and current-track changes from
 * PlayerFacade re-mark which row's play icon is selected.
 */
package app.like

import analytics.events.LoginCancelEvent
import analytics.events.LoginStatusEvent
import analytics.events.ScreenViewEventBuilder
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import reporting.Analytics
import resource.Resource as Resource2
import logging.AppLogger
import com.jalvenex.data.db.entity.LikedEpisode
import app.navigation.LoginFragmentDirections
import app.playback.PlayerFacade
import app.playback.toTracks
import app.ui.base.BaseFragment
import extensions.action
import extensions.loadBackground
import app.image.loadImage as load
import app.viewbinding.viewBinding
import com.jalvenex.R
import com.jalvenex.data.remote.Advertisement
import com.jalvenex.data.remote.ShowDetailsResponse
import app.ui.binding.DeleteDownloadDialogBinding
import app.ui.binding.ShimmerLikeListBinding
import com.jalvenex.player.PlayerModels.PlaybackState
import com.jalvenex.player.PlayerModels.PlayerTrack
import com.jalvenex.vo.Resource
import com.firebase.ui.auth.FirebaseUiException
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseUser
import com.moe.pushlibrary.MoEHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class LikeFragment : BaseFragment(R.layout.fragment_like), EpisodeListAdapter.EpisodeActionListener {

    /**
     * Assigned in setupViews; refreshPlayingIndicators reads its items, so it must not run before
     * setupViews.
     */
    private lateinit var likesAdapter: EpisodeListAdapter
    val binding by viewBinding(ShimmerLikeListBinding::bind)

    /**
     * Built inside a try in setupViews; showDeleteDialog only shows and dismisses it.
     */
    private lateinit var dialog: Dialog

    private val viewModel: LikesViewModel by viewModel()

    /**
     * Inflated on first use and reused for every delete dialog, so each call to showDeleteDialog
     * overwrites the previous episode's text and click listeners.
     */
    private val dialogBinding: DeleteDownloadDialogBinding by lazy {
        DeleteDownloadDialogBinding.inflate(LayoutInflater.from(requireContext()))
    }

    /**
     * Implemented by the activity, which receives the full track list, the index to start at and
     * the show's advertisements.
     */
    interface PlaybackHost {
        fun onPlayerDataSet(tracks: List<PlayerTrack>, currentIndex: Int, advertisements: List<Advertisement>)
        fun setPlayerVisible(visibility: Boolean)
    }

    /**
     * Set in onAttach and cleared in onDetach, which is why every call goes through ?.
     */
    private var host: PlaybackHost? = null

    /**
     * Initializes the facade with the application before reading INSTANCE; the first access is
     * from observePlayer during setupViews.
     */
    private val playerManager: PlayerFacade by lazy {
        PlayerFacade.initialize(this.requireActivity().application)
        PlayerFacade.INSTANCE
    }

    /**
     * Adds spacing above every row except adapter position 0, so with spacing 30 the first row
     * sits flush and each later row gets a 30-pixel top offset; a view without an adapter position
     * reports -1 and also gets the offset.
     */
    class TopSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            try {
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = spacing
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Attaching to any context that is not a PlaybackHost throws, so the hosting activity must
     * implement the interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PlaybackHost) {
            host = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Records a screen view each time the view is created, before the layout is inflated by the
     * base class.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        session.trackLocalEvent(ScreenViewEventBuilder.create("like_tab"))
        analytics.setCurrentScreen(requireActivity(), "like_tab", null)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    /**
     * Refetches on every resume so likes added elsewhere appear; anonymous users never trigger a
     * fetch and only see the sign-in layout.
     */
    override fun onResume() {
        super.onResume()
        if (prefs.isAnonymous) {
            makeVisible(binding.layoutEmptySub)
            makeGone(binding.layoutNoData)
            makeGone(binding.rvLikeList)
        } else {
            viewModel.fetchLikedEpisode()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        observeViewModel()
    }

    /**
     * Shows an error snackbar anchored to the no-data layout and reports the FirebaseUI error code
     * with an empty provider.
     */
    override fun onSignInError(e: FirebaseUiException?) {
        super.onSignInError(e)
        val noDataView: View = binding.layoutNoData
        val snackbar = Snackbar.make(
            noDataView,
            noDataView.resources.getString(R.string.sign_in_unknown_error),
            Snackbar.LENGTH_LONG)
        snackbar.action(R.string.ok) { snackbar.dismiss() }
        snackbar.show()

        session.trackEvent(
            LoginStatusEvent.build(
                "like_tab",
                "",
                e!!.errorCode
            )
        )
        AppLogger.writer.error(e, "Sign-in error: unknown_error: ")
    }

    /**
     * Only a real, non-anonymous user while the fragment is added triggers the refetch, snackbar,
     * messaging user id and a status event with code 100.
     */
    override fun onUserSignedIn(firebaseUser: FirebaseUser?) {
        super.onUserSignedIn(firebaseUser)
        if (firebaseUser != null && !firebaseUser.isAnonymous && isAdded()) {
            viewModel.fetchLikedEpisode()
            val noDataView: View = binding.layoutNoData
            val snackbar = Snackbar.make(
                noDataView,
                noDataView.resources.getString(R.string.sign_in_successful),
                Snackbar.LENGTH_LONG
            )
            snackbar.action(R.string.ok) { snackbar.dismiss() }
            snackbar.show()
            MoEHelper.getInstance(requireContext()).setUniqueId(firebaseUser.uid)
            session.trackEvent(
                LoginStatusEvent.build(
                    "like_tab",
                    firebaseUser.providerId,
                    100
                )
            )
        }
    }

    /**
     * Shows a cancellation snackbar, logs a warning and reports a cancel event for this tab.
     */
    override fun onSignInAborted() {
        super.onSignInAborted()
        val noDataView: View = binding.layoutNoData
        val snackbar = Snackbar.make(
            noDataView,
            noDataView.resources.getString(R.string.sign_in_cancelled),
            Snackbar.LENGTH_LONG
        )
        snackbar.action(R.string.ok) { snackbar.dismiss() }
        snackbar.show()
        AppLogger.writer.warn("sign_in_cancelled")
        session.trackEvent(LoginCancelEvent.build("like_tab"))
    }

    /**
     * Rows with no episodeId are ignored. episodeId is written synchronously only when the slug
     * changes, so re-tapping the same episode leaves it alone, while the slug is posted and lands
     * on a later main-thread pass; showDetailsObserver reads that slug to pick the start index.
     */
    override fun onPlayClicked(position: Int, likes: LikedEpisode) {
        if (likes.episodeId != null) {
            viewModel.detailsLoading.value = true
            if (viewModel.epiUniqueSlug.value != likes.uniqueSlug) {
                viewModel.episodeId.value = likes.episodeId
            }
            viewModel.epiUniqueSlug.postValue(likes.uniqueSlug)
            try {
                playerManager.playerLoading.postValue(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same flow as onPlayClicked: tapping the row body also starts playback rather than opening a
     * details screen.
     */
    override fun onEpisodeClicked(position: Int, likes: LikedEpisode) {
        if (likes.episodeId != null) {
            viewModel.detailsLoading.value = true
            if (viewModel.epiUniqueSlug.value != likes.uniqueSlug) {
                viewModel.episodeId.value = likes.episodeId
            }
            viewModel.epiUniqueSlug.postValue(likes.uniqueSlug)
            try {
                playerManager.playerLoading.postValue(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Anonymous users get the login dialog toggled (hidden if showing, shown otherwise) instead of
     * the delete confirmation.
     */
    override fun onRemoveClicked(position: Int, likes: LikedEpisode) {
        if (prefs.isAnonymous) {
            loginDialog?.let { if (it.isShowing) it.dismiss() else it.show() }
        } else {
            showDeleteDialog(likes)
        }
    }

    /**
     * Fills the shared dialog binding with the episode's art and title, then replaces both button
     * listeners so they act on this episode.
     */
    private fun showDeleteDialog(episode: LikedEpisode) {
        dialogBinding.imgArt.load(episode.imageUrl)
        dialogBinding.lblTitle.text = episode.title
        dialogBinding.lblDescription.text = resources.getString(R.string.dislike_episode_description)
        dialog.show()

        dialogBinding.lblSubmit.text = "Delete"

        dialogBinding.lblCancel.setOnClickListener {
            dialog.dismiss()
        }

        // Confirming dismisses first, then asks the view model to remove the like; only a Success
        // carrying data triggers a refetch, Loading is ignored and Error is only logged.
        dialogBinding.lblSubmit.setOnClickListener {
            dialog.dismiss()
            viewModel.hasLike(
                episode.uniqueSlug,
                isRemoveLike = true
            ).observe(viewLifecycleOwner) {
                it ?: return@observe
                when (it) {
                    is Resource.Loading -> { }
                    is Resource.Success -> {
                        if (it.data != null) {
                            viewModel.fetchLikedEpisode()
                        }
                    }
                    is Resource.Error -> AppLogger.writer.error(it.exception, "likes count ex:")
                }
            }
        }
    }

    /**
     * The login button closes any open login dialog before navigating to the global login
     * destination.
     */
    fun setupListeners() {
        binding.btnLogin.setOnClickListener {
            loginDialog?.dismiss()
            val directions = LoginFragmentDirections.actionGlobalLoginFragment()
            findNavController().navigate(directions)
        }
    }

    /**
     * Runs from onViewCreated, so viewLifecycleOwner is available for observePlayer.
     */
    override fun setupViews() {
        binding.root.loadBackground(prefs.backgroundImageUrl)

        likesAdapter = EpisodeListAdapter(this)
        binding.rvLikeList.layoutManager = LinearLayoutManager(
            this.requireActivity(),
            LinearLayoutManager.VERTICAL, false
        )
        binding.rvLikeList.adapter = likesAdapter
        val topSpacingDecoration = TopSpacingDecoration(30)
        binding.rvLikeList.addItemDecoration(topSpacingDecoration)
        observePlayer()

        try {
            // The dialog uses a transparent background with a 0.9 dim and wraps its content;
            // touches outside do not cancel it but the back button does.
            dialog = Dialog(requireContext(), android.R.style.Theme_Material_Dialog_NoActionBar).apply {
                setContentView(dialogBinding.root)
                window?.setDimAmount(0.9F)
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val layoutParams = window!!.attributes
                setCanceledOnTouchOutside(false)
                setCancelable(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * loading and detailsLoading both drive the same progressListener, so whichever emits last
     * decides its visibility.
     */
    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) {
            progressListener?.setProgressVisibility(if (it) View.VISIBLE else View.INVISIBLE)
            if (it) {
                makeVisible(binding.progressShimmer)
                makeGone(binding.lblContainer)
            } else {
                makeGone(binding.progressShimmer)
                makeVisible(binding.lblContainer)
            }
        }

        viewModel.detailsLoading.observe(viewLifecycleOwner) {
            progressListener?.setProgressVisibility(if (it) View.VISIBLE else View.INVISIBLE)
        }

        // A SUCCESS with null data skips showLikes and leaves loading as it was; ERROR clears
        // loading itself because showLikes is not reached.
        viewModel.likedEpisodes.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource2.Status.SUCCESS -> {
                    it.data?.let { likes ->
                        AppLogger.writer.debug("getLikeList size : ${likes.size}")
                        showLikes(likes)
                    }
                }
                Resource2.Status.ERROR -> {
                    viewModel.loading.value = false
                    Analytics.crashlytics().recordException(it.exception)
                    AppLogger.writer.warn("getLikeList ex: ${it.exception}")
                }
                else -> { }
            }
        }
        viewModel.showDetails.observe(viewLifecycleOwner, showDetailsObserver)
    }

    /**
     * On success the response is converted to tracks and searched for the tapped slug; for slugs
     * [a, b, c] and tapped b, index 1 is sent to the host and the player is shown, while an
     * unknown slug plays nothing. detailsLoading is cleared in both Success and Error.
     */
    private val showDetailsObserver = Observer<Resource<ShowDetailsResponse>> {
        it ?: return@Observer
        when (it) {
            is Resource.Loading -> { }
            is Resource.Success -> {
                val response = it.data
                if (response != null) {
                    val msgId = viewModel.epiUniqueSlug.value!!
                    val position = findTrackIndex(msgId, response.toTracks())
                    if (position != -1) {
                        host?.onPlayerDataSet(response.toTracks(), position, response.advertisements)
                        host?.setPlayerVisible(true)
                    }
                }
                viewModel.detailsLoading.value = false
            }
            is Resource.Error -> {
                viewModel.detailsLoading.value = false
                AppLogger.writer.error(it.exception, "show details ex:")
            }
        }
    }

    /**
     * Linear scan returning the first matching index, or -1 for no match or an empty list.
     */
    private fun findTrackIndex(msgId: String, tracks: List<PlayerTrack>): Int {
        var position = -1
        for ((index, episode) in tracks.withIndex()) {
            if (episode.uniqueSlug == msgId) {
                position = index
                break
            }
        }
        return position
    }

    /**
     * An empty or null list shows the no-data layout; either way loading is cleared, which swaps
     * the shimmer for the label container through the loading observer.
     */
    private fun showLikes(likes: List<LikedEpisode>?) {
        if (likes.isNullOrEmpty()) {
            makeGone(binding.nestedScrollView)
            makeGone(binding.layoutEmptySub)
            makeVisible(binding.layoutNoData)
        } else {
            likesAdapter.setItems(likes)
            makeVisible(binding.nestedScrollView)
            makeGone(binding.layoutEmptySub)
            makeGone(binding.layoutNoData)
        }
        viewModel.loading.value = false
    }

    /**
     * Held as fields so the same observer instances are registered each time observePlayer runs.
     */
    private val stateObserver = Observer<PlaybackState> { state ->
        handlePlayerState(state)
    }

    private val trackObserver = Observer<PlayerTrack> { track ->
        logTrackChange(track)
    }

    private fun observePlayer() {
        playerManager.playbackState.observe(viewLifecycleOwner, stateObserver)
        playerManager.currentTrack.observe(viewLifecycleOwner, trackObserver)
    }

    /**
     * The state argument is only logged; the refresh reads the current state and track from the
     * facade itself.
     */
    private fun handlePlayerState(state: PlaybackState) {
        val track = playerManager.currentTrack.value
        AppLogger.writer.debug("upr: state: $state :: track: ${track?.title}")
        refreshPlayingIndicators("upr: ------------- With State -------------")
    }

    /**
     * Logs the new track with the facade's current state, then refreshes the icons the same way.
     */
    private fun logTrackChange(track: PlayerTrack) {
        AppLogger.writer.debug("upr: state: ${playerManager.playbackState.value} :: track: ${track.title}")
        refreshPlayingIndicators("upr: ------------- With Track -------------")
    }

    // Marks the play icon of the row whose episode is the one currently playing
    @Synchronized
    private fun refreshPlayingIndicators(identifier: String) {
        // @Synchronized only covers reading the track and state here; the posted block runs later
        // on the main thread with these captured values. With current slug b and state PLAY, only
        // row b is selected; any other state deselects every row.
        AppLogger.writer.debug(identifier.toString())
        val currentTrack = playerManager.currentTrack.value
        val currentEpisodeId = currentTrack?.uniqueSlug
        val currentPlayerState = playerManager.playbackState.value
        // The 50 ms delay gives the list time to lay out rows before they are looked up by
        // position.
        binding.rvLikeList.postDelayed({
            likesAdapter.items.forEachIndexed { index, episode ->
                try {
                    // Adapter index is used as the layout position; rows that are off screen
                    // return null and are skipped.
                    val itemView = binding.rvLikeList.layoutManager?.findViewByPosition(index)
                    itemView?.findViewById<AppCompatImageView>(R.id.img_play)?.isSelected =
                        episode.uniqueSlug == currentEpisodeId && currentPlayerState == PlaybackState.PLAY
                } catch (e: Exception) {
                    AppLogger.writer.debug("currentPlayingEpisode : error ............." + e.message)
                }
            }
        }, 50)
    }
}

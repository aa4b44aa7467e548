/*
 * Runs the full-screen audio player screen. It copies the opened show and episode from navigation
 * arguments into the shared CacheStore view model, passes the loaded show's tracks to the host
 * activity through PlayerListener, and then mirrors the shared PlayerFacade's state, current item
 * and playlist LiveData into the controls, the episode bottom sheet and a once-per-second progress
 * loop. Ads, tracks with isFree set and other tracks each get a different set of visible controls.
 * User actions call the facade or the download tracker, and most are reported twice: once as a
 * session event and once as a raw JSON event sent through the view model's apiService.
 * onViewCreated fixes the setup order, and the download tracker's listener is registered only
 * between onStart and onStop.
 */
package com.jalvenex.ui.player.playerscreen

import analytics.events.FastForwardEvent
import analytics.events.LikeEvent
import analytics.events.LoginCancelEvent
import analytics.events.LoginStatusEvent
import analytics.events.RewindEventBuilder
import analytics.events.ScreenViewEventBuilder
import analytics.events.SeekEndEventBuilder
import analytics.events.SeekStartEventBuilder
import analytics.events.ShareEpisodeEvent
import analytics.events.SpeedEvent
import analytics.events.SwipeLeftEvent
import analytics.events.SwipeRightEvent
import analytics.events.SwipeUpEvent
import app.cache.CacheStore
import app.cache.PlayerArgs
import app.cache.TrackAdapter
import app.download.DownloadTracker
import extensions.action
import app.image.loadBlurred
import app.image.loadImage as loadDolbyImage
import app.image.loadImage
import extensions.loadBackground as setupBackground
import app.livedata.AudioCodecChecker
import app.livedata.DurationParser
import app.livedata.GestureListener
import utils.ShareHelper
import logging.AppLogger
import app.navigation.LoginFragmentDirections
import app.navigation.ShowDetailsFragmentDirections
import page.LikeVo as PlayerLikeVo
import app.page.PlayerVo
import app.playback.PlayerFacade
import app.playback.toTracks
import app.ui.base.BaseFragment
import app.ui.binding.BottomSheetDescriptionBinding
import app.ui.binding.PlayerBinding
import app.ui.binding.SpeedMenuBinding
import app.viewbinding.viewBinding
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvenex.R
import com.jalvenex.data.remote.Advertisement
import com.jalvenex.data.remote.ShowDetailsResponse
import com.jalvenex.ui.showdetails.ShowDetailsFragment
import com.jalvenex.player.ContentType2 as ContentType
import com.jalvenex.player.PlayerModels
import com.jalvenex.player.PlayerModels.PlaybackState
import com.jalvenex.vo.Resource
import com.firebase.ui.auth.FirebaseUiException
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.auth.FirebaseUser
import com.moe.pushlibrary.MoEHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import soup.neumorphism.NeumorphButton
import java.util.Locale

/**
 * Acts as the track adapter's listener, so row taps arrive in onTrackClick. It also acts as the
 * download tracker's listener, so tracker changes arrive in onDownloadChanged, but only while the
 * fragment is started.
 */
class PlayerFragment : BaseFragment(R.layout.fragment_player), TrackAdapter.Listener,
    DownloadTracker.Listener {

    /**
     * Carries episodeSlug, showSlug and resumePosition. initValues copies them into fields, and
     * the rest of the screen reads those fields rather than the arguments.
     */
    private val navArgs by navArgs<PlayerArgs>()
    val binding by viewBinding(PlayerBinding::bind)
    /**
     * Shared view model. initValues writes the slugs into its LiveData, loadShowDetails observes
     * its showDetailsLiveData, its likedLiveData drives the progress view, and its apiService
     * sends the raw analytics events.
     */
    private val viewModel: CacheStore by viewModel()
    private val downloader: DownloadTracker by inject()

    /**
     * Set to the host in onAttach and cleared in onDetach. It is the only route by which the
     * loaded tracks reach the host.
     */
    private var listener: PlayerListener? = null
    /**
     * Drives the one-second progress loop. Every removeCallbacksAndMessages(null) call on it stops
     * that loop, together with anything else posted to it. The no-argument constructor binds it to
     * the looper of the thread that creates the fragment.
     */
    private val handler = Handler()
    /**
     * The first access initializes the facade with the application and then returns its shared
     * INSTANCE. This fragment therefore works against the facade's single instance rather than one
     * of its own.
     */
    private val player by lazy {
        PlayerFacade.initialize(requireActivity().application)
        PlayerFacade.INSTANCE
    }

    private val bottomSheetBinding by lazy {
        BottomSheetDescriptionBinding.inflate(LayoutInflater.from(requireContext()))
    }

    /**
     * Inflated once on first use. Every showSpeedPopup call puts this same root view into a new
     * PopupWindow.
     */
    private val speedPopupBinding by lazy {
        SpeedMenuBinding.inflate(LayoutInflater.from(requireContext()))
    }

    /**
     * Episode-list sheet built in initViews. All code touching it uses safe calls, so if initViews
     * failed before creating it, those steps do nothing.
     */
    private var trackSheet: BottomSheetDialog? = null
    /**
     * Assigned in initViews, which must run before observeViewModel because the playlist observer
     * submits lists to it.
     */
    private lateinit var trackAdapter: TrackAdapter

    private var episodeSlug: String? = null
    private var showSlug: String? = null
    /**
     * Position to jump to once, when the opened episode first becomes current. It is cleared after
     * that seek, so later emissions of the same track do not seek again.
     */
    private var resumePosition: Long? = null
    /**
     * Like flag of the current track. It is updated from each new track and each like change, and
     * read through the companion's getLikeType.
     */
    private var liked = false
    /**
     * Latest item from currentItemLiveData. Most analytics builders read it, and onDestroyView
     * clears it.
     */
    private var currentTrack: PlayerModels.PlayerTrack? = null
    /**
     * True while a finger is on the seek bar. The progress loop skips writing progress during that
     * time, so the thumb is not pulled back under the finger.
     */
    private var isUserSeeking = false
    /**
     * Receives exceptions thrown inside the analytics coroutines and only logs them, so a failed
     * request does not reach the thread's uncaught-exception handler.
     */
    private val eventErrorHandler = CoroutineExceptionHandler { _, e ->
        AppLogger.log("Analytics Event  response...Exception...$e")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement PlayerListener. Any other host fails immediately with a
        // RuntimeException when the fragment attaches.
        if (context is PlayerListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // likedLiveData doubles as the progress flag: true shows the progress view, while false or
        // null make it INVISIBLE, which keeps its space. Several steps below set it to false once
        // a load or a like change finishes.
        viewModel.likedLiveData.observe(viewLifecycleOwner) {
            progressListener?.setProgressVisibility(if (it == true) View.VISIBLE else View.INVISIBLE)
        }
        // The screen view is reported twice: once to the session and once through
        // setCurrentScreen.
        session.trackLocalEvent(ScreenViewEventBuilder.create("player_page"))
        analytics.setCurrentScreen(requireActivity(), "player_page", null)

        // Order matters here. initViews creates the sheet and the adapter and, through initValues,
        // sets showSlug. loadShowDetails only observes when showSlug is set, and the listeners and
        // observers that follow need the sheet and the adapter to exist.
        initViews()
        initClickListeners()

        loadShowDetails()


        observeViewModel()
    }

    /**
     * Linear scan that returns the first index whose episodeId equals slug, or -1 when nothing
     * matches or the list is empty. For example, ids [a, b, c] with slug b give 1.
     */
    private fun indexOfTrackInList(slug: String, tracks: List<PlayerModels.PlayerTrack>): Int {
        var index = 0
        for (track in tracks) {
            if (track.episodeId == slug) {
                return index
            }
            index++
        }
        return -1
    }

    private fun loadShowDetails() {

        // Observes only when navigation supplied a show slug. Without one, this screen never hands
        // tracks to the host.
        if (showSlug != null) {
            viewModel.showDetailsLiveData.observe(viewLifecycleOwner) { res ->
                when (res) {
                    is Resource.Loading -> {
                    }

                    is Resource.Success<ShowDetailsResponse> -> {
                        // Needs episodeSlug to be set at this point, because the !! throws
                        // otherwise. The host is told only when the opened episode is among the
                        // show's tracks: for example, episode c in [a, b, c] is passed with
                        // startIndex 2, together with the show's advertisements.
                        res.data?.let { data ->
                            val idx = indexOfTrackInList(episodeSlug!!, data.toTracks())
                            if (idx != -1) {
                                listener?.onTracksReady(data.toTracks(), idx, data.advertisements)
                            }
                        }
                        // Shows the main layout that initViews hid, then hides the progress view
                        // through likedLiveData.
                        binding.mainLayout.makeVisible()
                        viewModel.likedLiveData.value = false
                    }

                    is Resource.Error -> {
                        AppLogger.logError(res.exception, "show details ex:")
                    }

                    else -> Unit
                }
                // Cleared after the first emission of any kind, including Loading. The observer
                // itself stays registered for the view's lifetime.
                showSlug = null
            }
        }
    }


    override fun initViews() {
        binding.root.setupBackground(prefs.backgroundUrl)
        setupBlur()
        try {
            // The likes counter is a view switcher. Each setText swaps in a TextView made by this
            // factory, so every count gets this gravity, size, font and colour.
            binding.lblLikesCount.setFactory {
                TextView(requireContext()).apply {
                    gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    textSize = 19f
                    typeface = resources.getFont(R.font.poppins_medium)
                    setTextColor(resources.getColor(R.color.shortDesc))
                }
            }
            // Stays hidden until either the show details load or the opened episode becomes
            // current.
            binding.mainLayout.makeGone()
            // Sheet listing the playlist's episodes. Tapping outside it closes it, and both its
            // close icon and its close label dismiss it.
            trackSheet = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme).apply {
                setContentView(R.layout.bottom_sheet_episode)
                setCanceledOnTouchOutside(true)
            }

            val dialogReadMore = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme).apply {
                setContentView(bottomSheetBinding.root)
                setCanceledOnTouchOutside(true)

            }

            // Passing this fragment makes row taps call onTrackClick.
            trackAdapter = TrackAdapter(this)
            val linearLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

            trackSheet?.findViewById<RecyclerView>(R.id.recycler_track)?.apply {
                layoutManager = linearLayoutManager
                adapter = trackAdapter
            }

            trackSheet?.findViewById<AppCompatImageView>(R.id.img_close)?.setOnClickListener {
                trackSheet?.dismiss()
            }

            trackSheet?.findViewById<View>(R.id.lbl_close)?.setOnClickListener {
                trackSheet?.dismiss()
            }

            // Runs inside the try, so a failure while reading arguments is logged along with the
            // view errors instead of crashing.
            initValues()
        } catch (e: Exception) {
            AppLogger.logError(e, "initView ex")
        }
    }
    /**
     * Copies the navigation arguments into fields. It writes each slug into the view model only
     * when the slug differs from the stored value, so returning to the same episode does not
     * re-emit an unchanged value to observers of those LiveData.
     */
    private fun initValues() {
        episodeSlug = navArgs.episodeSlug
        showSlug = navArgs.showSlug
        resumePosition = navArgs.resumePosition
        AppLogger.log("shwUniqueSlug : $showSlug :: epiUniqueSlug : $episodeSlug")
        if (showSlug != null && viewModel.showSlugLiveData.value != showSlug) {
            viewModel.showSlugLiveData.value = showSlug
        }
        if (episodeSlug != null && viewModel.episodeSlugLiveData.value != episodeSlug) {
            viewModel.episodeSlugLiveData.value = episodeSlug
        }
    }

    /**
     * Runs one tick at once on the UI thread, then every 1000 ms through handler, until the
     * handler's callbacks are cleared by STOP, PREPARING, ERROR or onDestroyView. It also installs
     * the seek bar listener, replacing any earlier one.
     */
    private fun startProgressUpdates() {
        requireActivity().runOnUiThread(object : Runnable {
            override fun run() {

                AppLogger.log("trackDuration :: ${(player.duration / 1000.0)}")
                // Progress is a percentage of the duration: 30,000 ms played of a 120,000 ms track
                // gives 30 / 120 * 100 = 25. A zero duration or an active drag leaves the bar as
                // it is.
                if (player.duration != 0L && !isUserSeeking) {
                    binding.seekTime.max = 100
                    binding.seekTime.progress = ((player.currentPosition / 1000.0) / (player.duration / 1000.0) * 100).toInt()
                }

                val position = player.currentPosition

                // The elapsed-time label updates on every tick, even when the bar is left
                // unchanged.
                binding.playStartText.text = DurationParser.instance.format(position)
                handler.postDelayed(this, 1000)
            }
        })
        binding.seekTime.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            // Records whether the latest progress change came from the user. Ticks do not touch
            // progress during a drag, so this is true at the end of a drag only if the thumb
            // actually moved.
            private var isSeeked = false

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                isSeeked = fromUser
            }

            override fun onStartTrackingTouch(
                seekBar: SeekBar?
            ) {
                isUserSeeking = true
                val position = player.currentPosition

                // Seek analytics go out only when the current track has a non-blank episode id,
                // title, show id and album. Otherwise the drag still works, but nothing is
                // reported.
                if (!currentTrack?.episodeId.isNullOrBlank() && !currentTrack?.title.isNullOrBlank() &&
                    !currentTrack?.showId.isNullOrBlank() && !currentTrack?.album.isNullOrBlank()
                ) {
                    val analyticEventProperties = PlayerVo(
                        "player_page",
                        currentTrack?.lang,
                        player.repeatMode,
                        currentTrack?.duration ?: "",
                        DurationParser.instance.format(position),
                        player.volumePercent,
                        player.volumePercent == 0,
                        currentTrack?.episodeNumber.toString(),
                        currentTrack?.episodeId,
                        currentTrack?.title,
                        currentTrack?.showId,
                        currentTrack?.album,
                        currentTrack?.categoryId,
                        currentTrack?.categoryName,
                        currentTrack?.contentType?.code ?: -1L,
                        currentTrack?.isFree ?: false,

                        )

                    // Reported twice: as a session event built from PlayerVo, and as a raw JSON
                    // event through sendSeekStartEvent.
                    session.trackEvent(
                        SeekStartEventBuilder.create(
                            analyticEventProperties
                        )
                    )
                    currentTrack?.let {
                        sendSeekStartEvent(it)
                    }
                }

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isUserSeeking = false
                // A touch with no movement leaves isSeeked false, so no seek and no event take
                // place.
                if (isSeeked) {
                    val progressValue = seekBar?.progress ?: 1

                    // Converts the percentage back to milliseconds: a 120,000 ms track at progress
                    // 25 gives 120 * 25 / 100 * 1000 = 30,000. A null seek bar falls back to 1
                    // percent.
                    val pos = (((player.duration / 1000.0 * progressValue / 100.0) * 1000)).toLong()
                    player.seekTo(pos)
                    isSeeked = false

                    if (!currentTrack?.episodeId.isNullOrBlank() && !currentTrack?.title.isNullOrBlank() &&
                        !currentTrack?.showId.isNullOrBlank() && !currentTrack?.album.isNullOrBlank()
                    ) {
                        val analyticEventProperties = PlayerVo(
                            "player_page",
                            currentTrack?.lang,
                            player.repeatMode,
                            currentTrack?.duration ?: "",
                            DurationParser.instance.format(pos),
                            player.volumePercent,
                            player.volumePercent == 0,
                            currentTrack?.episodeNumber.toString(),
                            currentTrack?.episodeId,
                            currentTrack?.title,
                            currentTrack?.showId,
                            currentTrack?.album,
                            currentTrack?.categoryId,
                            currentTrack?.categoryName,
                            currentTrack?.contentType?.code ?: -1L,
                            currentTrack?.isFree ?: false,
                        )

                        // The session event records the target position pos, while
                        // sendSeekEndEvent reads player.currentPosition right after seekTo.
                        session.trackEvent(SeekEndEventBuilder.create(analyticEventProperties))

                        currentTrack?.let { sendSeekEndEvent(it) }
                    }
                }
            }
        })


    }

    /**
     * Sets slide-in-from-top and slide-out-to-bottom only when animating; otherwise, whatever
     * animations an earlier call set stay on the switcher. Counts below 1 show an empty label: 0
     * shows nothing, and 3 shows 3.
     */
    private fun animateLikesDown(count: Int, shouldAnimate: Boolean) {
        if (shouldAnimate) {
            binding.lblLikesCount.inAnimation =
                AnimationUtils.loadAnimation(requireContext(), R.anim.abc_slide_in_top)
            binding.lblLikesCount.outAnimation =
                AnimationUtils.loadAnimation(requireContext(), R.anim.abc_slide_out_bottom)
        }
        binding.lblLikesCount.setText(if (count >= 1) count.toString() else "")
    }

    /**
     * Mirror of animateLikesDown with the directions reversed, used when the track is liked.
     */
    private fun animateLikesUp(count: Int, shouldAnimate: Boolean) {
        if (shouldAnimate) {
            binding.lblLikesCount.inAnimation =
                AnimationUtils.loadAnimation(requireContext(), R.anim.abc_slide_in_bottom)
            binding.lblLikesCount.outAnimation =
                AnimationUtils.loadAnimation(requireContext(), R.anim.abc_slide_out_top)
        }
        binding.lblLikesCount.setText(if (count >= 1) count.toString() else "")
    }

    private fun observeViewModel() {
        // Repeat mode is reset to 0 each time the view is created, before any analytics read
        // player.repeatMode.
        player.repeatMode = 0
        player.playerStateLiveData.observe(viewLifecycleOwner) { state ->
            AppLogger.log("PPPP: State: $state track :: ${player.currentItemLiveData.value?.title}")
            AppLogger.log("PlayerState....${state.name}")
            // States are matched by name. PLAY and PAUSE start the progress loop, while STOP,
            // PREPARING and ERROR clear every callback on handler, which stops it.
            when (state.name) {
                PlaybackState.PLAY.name -> {

                    binding.ivPlay.isChecked = true

                    startProgressUpdates()
                }
                PlaybackState.PAUSE.name -> {
                    binding.ivPlay.isChecked = false
                    startProgressUpdates()
                }

                PlaybackState.STOP.name -> {
                    binding.ivPlay.isChecked = false
                    handler.removeCallbacksAndMessages(null)
                }

                PlaybackState.PREPARING.name -> {
                    binding.ivPlay.isChecked = false
                    handler.removeCallbacksAndMessages(null)
                }

                PlaybackState.ERROR.name -> {
                    binding.ivPlay.isChecked = false
                    handler.removeCallbacksAndMessages(null)
                }
            }
            // After any state change, the sheet's row highlight is refreshed, because it depends
            // on both the current item and the PLAY state.
            updatePlayingRow(player.currentItemLiveData.value)

        }

        // Reconfigures the whole screen for each new current item. Everything runs inside one try,
        // so a failing step logs the error and skips the remaining steps for that item.
        player.currentItemLiveData.observe(viewLifecycleOwner) { track ->
            try {

                currentTrack = track
                // An ad makes the screen navigate back and post the ad flag. The steps below still
                // run on this fragment for that emission.
                if (track.contentType == ContentType.Advertisement) {
                    findNavController().navigateUp()
                    // The ad is still stopped when it becomes current, so the host's screen change hides the mini player.
                    (activity as? ShowDetailsFragment.PlaybackHost)?.setPlayerVisible(true)
                    player.adFlag.postValue(true)
                }
                AppLogger.log("PPPP: :liveDataPlayNow: State :: ${player.playerStateLiveData.value} Data: PlayNow 1: ${track.title}")
                // Ads leave the title and album text from the previous item in place.
                if (track.contentType != ContentType.Advertisement) {
                    binding.lblTitle.text = getString(
                        R.string.episode_no_and_title, track.episodeNumber.toString(), track.title
                    )
                    binding.lblAlbum.text = track.album
                }
                // Like state is shown without animation, because a new item arrived rather than
                // the user pressing like.
                updateLikeState(track.isLiked, track.likeCount, false)
                liked = track.isLiked
                trackSheet?.findViewById<MaterialTextView>(R.id.lbl_album)?.text =
                    track.album.toString()

                // Controls depend on the kind of item. Ads hide the layout and most controls and
                // lock the seek bar. Tracks with isFree set show the comments button, hide
                // skipping and the time labels, and lock the bar full at 100. All other tracks get
                // every control and an enabled bar.
                if (track.contentType == ContentType.Advertisement) {
                    binding.run {
                        mainLayout.makeGone()
                        lblShare.makeGone()
                        ivIcon.makeGone()
                        btnComments.makeGone()
                        lblLikes.makeGone()
                        lblEpisodes.makeGone()
                        ivForward.makeGone()
                        ivRev.makeGone()
                        playStartText.makeInvisible()
                        playEndText.makeInvisible()
                        seekTime.isEnabled = false
                    }

                } else {
                    if (track.isFree) {
                        binding.ivIcon.makeVisible()
                        binding.mainLayout.makeVisible()
                        binding.run {
                            btnComments.makeVisible()
                            lblEpisodes.makeGone()
                            ivForward.makeGone()
                            ivRev.makeGone()
                            playStartText.makeInvisible()
                            playEndText.makeInvisible()
                            seekTime.max = 100
                            seekTime.progress = 100
                            seekTime.isEnabled = false
                        }
                    } else {
                        binding.run {
                            mainLayout.makeVisible()
                            ivIcon.makeVisible()
                            btnComments.makeGone()
                            lblEpisodes.makeVisible()
                            ivForward.makeVisible()
                            ivRev.makeVisible()
                            playStartText.makeVisible()
                            playEndText.makeVisible()
                            lblLikes.makeVisible()

                            // This is true only when resumePosition is non-null and nonzero and
                            // the track is the opened episode. It seeks there once; otherwise the
                            // start label shows the default text.
                            if ((resumePosition == null || resumePosition != 0L) && resumePosition != null && track.episodeId == episodeSlug) {
                                player.seekTo(resumePosition!!)
                                resumePosition = null
                            } else {
                                playStartText.text = getString(R.string.default_start_time)
                            }
                            // The end label shows durationHumanRead exactly as the track provides
                            // it.
                            playEndText.text = track.durationHumanRead
                            seekTime.isEnabled = true

                        }
                    }
                }

                // Starts the progress loop for every new item, in addition to the starts triggered
                // by PLAY and PAUSE.
                startProgressUpdates()
                binding.ivSpeed.text = "1x"
                updatePlayingRow(track)
                // The download icon is recomputed from the new current item's media URI.
                updateDownloadButton()
                val prettyCount = track.commentCount?.takeIf { it != 0 }?.let {
                    resources.getQuantityString(R.plurals.number_of_comments, it, it)
                        ?: resources.getString(R.string.number_of_comments_zero)
                } ?: resources.getString(R.string.number_of_comments_zero)
                // Each .webp in the URL is requested as .jpg, so cover.webp becomes cover.jpg. The
                // sharp icon is loaded only for episodes, and the blurred backdrop for every kind
                // of item.
                val imageUrl = track.imageUrl
                if (imageUrl != null) {
                    if (track.contentType == ContentType.Episode) {
                        binding.ivIcon.loadImage(imageUrl.replace(".webp", ".jpg"), false)
                    }
                    binding.ivIconBlur.loadBlurred(imageUrl.replace(".webp", ".jpg"))
                }
                // The Dolby badge follows the track's dolbyUrl. The toast appears when the checker
                // reports no AC-4 decoder support, but the badge is shown anyway.
                if (!track.dolbyUrl.isNullOrBlank()) {
                    binding.imgDolbyAtmos.makeVisible()
                    binding.imgDolbyAtmos.loadDolbyImage(track.dolbyUrl)
                    if (!AudioCodecChecker.instance.supportsAc4Decoder()) {
                        this.showToast("Your device does not support Dolby Atmos")
                    }
                } else {
                    binding.imgDolbyAtmos.makeGone()
                }

                // These listeners are set again for each item, so they capture that item as track.
                // The share button passes others as its source.
                binding.lblShare.setOnClickListener {
                    shareEpisode(track, "others")
                }

                binding.lblComments.setOnClickListener {
                    // Anonymous users get the login dialog toggled. Other users go to comments
                    // with showId, title and lang, using empty strings for null values.
                    if (prefs.isAnonymous) {
                        val loginDialog = loginDialog
                        loginDialog?.let { dialog ->
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            } else {
                                dialog.show()
                            }
                        }
                    } else {

                        val directions: NavDirections = ShowDetailsFragmentDirections.actionGlobalCommentsFragment(
                            track.showId.orEmpty(),
                            track.title.orEmpty(),
                            track.lang.orEmpty()
                        )
                        findNavController().navigate(directions)
                    }

                }

                // When the opened episode becomes current, the layout is shown and the progress
                // view hidden, even if show details never loaded.
                if (track.episodeId == episodeSlug.toString()) {
                    binding.mainLayout.makeVisible()
                    viewModel.likedLiveData.value = false
                }

                // Each swipe reports to both analytics sinks with the item captured here. A left
                // swipe plays the next item, a right swipe plays the previous one, and an up swipe
                // opens or closes the episode sheet by clicking its button.
                binding.playerContainer.setOnTouchListener(object : GestureListener(requireContext()) {
                    override fun onSwipeLeft() {
                        super.onSwipeLeft()
                        session.trackEvent(SwipeLeftEvent.build("player_page"))
                        sendSwipeEvent("swipe_left", track)

                        player.next()

                    }

                    override fun onSwipeRight() {
                        super.onSwipeRight()
                        session.trackEvent(SwipeRightEvent.build("player_page"))
                        sendSwipeEvent("swipe_right", track)

                        player.previous()
                    }

                    override fun onSwipeUp() {
                        super.onSwipeUp()
                        session.trackEvent(SwipeUpEvent.build("player_page"))
                        sendSwipeEvent("swipe_up", track)

                        binding.lblEpisodes.performClick()
                    }
                })

                // Episodes toggle between play and pause freely. For any other kind of item, the
                // button only resumes from PAUSE; otherwise it is forced back to checked, so such
                // items cannot be paused from here.
                binding.ivPlay.setOnClickListener {
                    if (track.contentType == ContentType.Episode) {
                        player.togglePlayPause()

                    } else {
                        val playerState = player.playerStateLiveData.value
                        if (playerState?.name == PlaybackState.PAUSE.name) {
                            player.togglePlayPause()
                        } else {
                            binding.ivPlay.isChecked = true
                        }
                    }
                }

            } catch (ex: Exception) {
                AppLogger.logError(ex, "liveDataPlayNow")
            }
        }

        // The sheet shows only episodes. A null or empty playlist becomes an empty list, and ad
        // items are filtered out, so [ad, ep1, ad, ep2] shows ep1 and ep2.
        player.playlistLiveData.observe(viewLifecycleOwner) { list ->
            val episodesOnly = list
                ?.takeIf { it.isNotEmpty() }
                ?.filter { it.contentType == ContentType.Episode }
                ?: emptyList()

            trackAdapter.submitList(episodesOnly)

            updatePlayingRow(currentTrack)
            // A null id and state make every visible row ask the download tracker for its own
            // state.
            updateDownloadIndicators(null, null)

        }

        // Rewind and forward report the position before the jump, then let the facade move by its
        // own step.
        binding.ivRev.setOnClickListener {
            val position = player.currentPosition
            val analyticEventProperties = PlayerVo(
                "player_page",
                currentTrack?.lang,
                player.repeatMode,
                currentTrack?.duration ?: "",
                DurationParser.instance.format(position),
                player.volumePercent,
                player.volumePercent == 0,
                currentTrack?.episodeNumber.toString(),
                currentTrack?.episodeId,
                currentTrack?.title,
                currentTrack?.showId,
                currentTrack?.album,
                currentTrack?.categoryId,
                currentTrack?.categoryName,
                currentTrack?.contentType?.code ?: -1L,
                currentTrack?.isFree ?: false,
            )
            session.trackEvent(RewindEventBuilder.create(analyticEventProperties))
            player.rewind()
        }

        binding.ivForward.setOnClickListener {
            val position = player.currentPosition
            val analyticEventProperties = PlayerVo(
                "player_page",
                currentTrack?.lang,
                player.repeatMode,
                currentTrack?.duration ?: "",
                DurationParser.instance.format(position),
                player.volumePercent,
                player.volumePercent == 0,
                currentTrack?.episodeNumber.toString(),
                currentTrack?.episodeId,
                currentTrack?.title,
                currentTrack?.showId,
                currentTrack?.album,
                currentTrack?.categoryId,
                currentTrack?.categoryName,
                currentTrack?.contentType?.code ?: -1L,
                currentTrack?.isFree ?: false,
            )
            session.trackEvent(FastForwardEvent.build(analyticEventProperties))
            player.fastForward()
        }


    }

    /**
     * Posts a SEEK_START event shaped as {event_name, platform, user_id, data}. data holds the
     * track and show ids and names, category, repeat mode, content length, the formatted position,
     * volume, mute flag and page source.
     */
    private fun sendSeekStartEvent(it: PlayerModels.PlayerTrack) {
        val currentPosition = player.currentPosition

        try {
            val dataJson = org.json.JSONObject().apply {
                put("is_anonymous", prefs.isAnonymous)
                put("episode_id", it.episodeId)
                put("episode_name", it.title)
                put("show_id", it.showId)
                put("show_name", it.album)
                put("category_id", it.categoryId)
                put("category_name", it.categoryName)
                put("repeat_status", player.repeatMode)
                put("content_length", it.duration)
                put(
                    "start_time",
                    DurationParser.instance.format(currentPosition)
                )
                put("device_volume", player.volumePercent)
                put("is_muted", player.volumePercent == 0)
                put("page_source", "player_page")
            }

            val finalJson = org.json.JSONObject().apply {
                // Event names are sent upper-cased, so seek_start becomes SEEK_START.
                put("event_name", "seek_start".uppercase(Locale.getDefault()))
                put("platform", "android")
                put("user_id", prefs.userId)
                put("data", dataJson)
            }

            val requestBody = finalJson.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaType())

            // The request runs in a standalone scope on Dispatchers.Default that is not tied to
            // the view. Failures inside the call reach eventErrorHandler, while failures while
            // building the JSON are caught below.
            CoroutineScope(Dispatchers.Default).launch(eventErrorHandler) {
                val data = viewModel.apiService.sendEvent(requestBody)
                AppLogger.log("Analytics Event  response..seek_start......$data")
            }

        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log("Analytics response..seek_start...Exception...$e")
        }
    }

    /**
     * Same shape as sendSeekStartEvent, but with SEEK_END and end_time. end_time reads the
     * position at call time, which is right after the drag's seekTo.
     */
    private fun sendSeekEndEvent(it: PlayerModels.PlayerTrack) {
        val currentPosition = player.currentPosition

        try {
            val dataJson = org.json.JSONObject().apply {
                put("is_anonymous", prefs.isAnonymous)
                put("episode_id", it.episodeId)
                put("episode_name", it.title)
                put("show_id", it.showId)
                put("show_name", it.album)
                put("category_id", it.categoryId)
                put("category_name", it.categoryName)
                put("repeat_status", player.repeatMode)
                put("content_length", it.duration)
                put(
                    "end_time",
                    DurationParser.instance.format(currentPosition)
                ) // current progress
                put("device_volume", player.volumePercent)
                put("is_muted", player.volumePercent == 0)
                put("page_source", "player_page")
            }

            val finalJson = org.json.JSONObject().apply {
                put("event_name", "seek_end".uppercase(Locale.getDefault()))
                put("platform", "android")
                put("user_id", prefs.userId)
                put("data", dataJson)
            }

            val requestBody = finalJson.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaType())

            CoroutineScope(Dispatchers.Default).launch(eventErrorHandler) {
                val data = viewModel.apiService.sendEvent(requestBody)
                AppLogger.log("Analytics Event  response..seek_end......$data")
            }

        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log("Analytics response..seek_end...Exception...$e")
        }
    }

    /**
     * Called after initViews, so the sheet exists when its album label gets a listener. If the
     * sheet is null, that listener is never set.
     */
    override fun initClickListeners() {
        binding.imgBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.imgBackDown.setOnClickListener {
            findNavController().navigateUp()
        }

        // Tapping the album in the sheet closes the sheet and posts a SHOW_DETAILS event whose
        // page_source becomes player_pagedialog. It then opens show details only if the current
        // track has a show id.
        trackSheet?.findViewById<MaterialTextView>(R.id.lbl_album)?.setOnClickListener {
            trackSheet?.dismiss()

            try {
                val dataJson = org.json.JSONObject().apply {
                    put("is_anonymous", prefs.isAnonymous)
                    put("lang", currentTrack?.lang)
                    put("show_id", currentTrack?.showId)
                    put("show_name", currentTrack?.album)
                    put("page_source", "player_page" + "dialog")
                }

                val finalJson = org.json.JSONObject().apply {
                    put("event_name", "show_details".uppercase(Locale.getDefault()))
                    put("platform", "android")
                    put("user_id", prefs.userId)
                    put("data", dataJson)
                }

                val requestBody = finalJson.toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaType())

                CoroutineScope(Dispatchers.Default).launch(eventErrorHandler) {
                    val data = viewModel.apiService.sendEvent(requestBody)
                    AppLogger.log("Analytics Event  response..show_details......$data")
                }

            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.log("Analytics response..show_details...Exception...$e")
            }
            currentTrack?.showId?.let {
                val action = ShowDetailsFragmentDirections.actionGlobalShowDetailsFragment(it)
                findNavController().navigate(action)
            }
        }
        binding.lblAlbum.setOnClickListener(ShowDetailsClickListener(this))

        binding.imgLike.setOnClickListener(LikeClickListener(this))

        // Tapping the count behaves exactly like tapping the like icon.
        binding.lblLikesCount.setOnClickListener {
            binding.imgLike.performClick()

        }

        binding.ivSpeed.setOnClickListener { view ->
            showSpeedPopup(view)
        }

        // loginDialog may be null, in which case the login button gets no listener.
        loginDialog?.findViewById<NeumorphButton>(R.id.btn_login)?.setOnClickListener {
            loginDialog?.dismiss()
            val action = LoginFragmentDirections.actionGlobalLoginFragment()
            findNavController().navigate(action)
        }

        // The episodes button toggles the sheet; with no sheet, nothing happens.
        binding.lblEpisodes.setOnClickListener {
            trackSheet?.let { sheet ->
                if (sheet.isShowing) {
                    sheet.dismiss()
                } else {
                    sheet.show()
                }
            }
        }

        // Anonymous users get the login dialog toggled. Signed-in users start a download of the
        // current item, and nothing happens if there is no current item.
        binding.lblDownload.setOnClickListener {

            if (prefs.isAnonymous) {

                loginDialog?.let { dialog ->
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    } else {
                        dialog.show()
                    }
                }
            } else {
                player.currentItemLiveData.value?.let { track ->
                    downloader.download(track)
                }
            }


        }


    }

    /**
     * Chooses the download icon for the current item. Being downloaded takes priority; otherwise
     * tracker state 2 gives the downloading icon, and any other state gives the plain download
     * icon.
     */
    private fun updateDownloadButton() {

        val isDownloaded = downloader.isDownloaded(Uri.parse(player.currentItemLiveData.value?.mediaUri))
        val currentState = downloader.getDownloadState(Uri.parse(player.currentItemLiveData.value?.mediaUri))

        if (isDownloaded) {
            binding.lblDownload.setCompoundDrawablesWithIntrinsicBounds(
                0, R.drawable.ic_player_downloaded, 0, 0
            )
        } else {
            // 2 = downloading
            if (currentState == 2) {
                binding.lblDownload.setCompoundDrawablesWithIntrinsicBounds(
                    0, R.drawable.ic_player_downloading, 0, 0
                )

            } else {
                binding.lblDownload.setCompoundDrawablesWithIntrinsicBounds(
                    0, R.drawable.ic_player_download, 0, 0
                )
            }
        }

    }

    /**
     * If blurring throws, the blurred image view is hidden and only a warning is logged, so the
     * screen still opens.
     */
    private fun setupBlur() {

        try {

            binding.blurView.blur(binding.root)
            binding.blurView.setOverlayColor(resources.getColor(R.color.white_80))
            binding.ivIconBlur.makeVisible()
            AppLogger.log("isBlurSuccess----${binding.blurView.isDirty}")
        } catch (e: Exception) {
            binding.ivIconBlur.makeGone()
            AppLogger.logWarning(e.message, ".blur error")
        }

    }

    /**
     * Liked shows the up animation and a selected icon; unliked shows the down animation and
     * clears the icon. The end listener on the like animation is added only for an animated like.
     */
    private fun updateLikeState(isLiked: Boolean, newCount: Int, shouldAnimate: Boolean) {
        if (isLiked) {
            if (shouldAnimate) {
                try {
                    binding.lblLikeAnim.addAnimationEndListener(PlayerAnimationEndListener())
                } catch (e: Exception) {
                    AppLogger.log("more option..${e.printStackTrace()}")
                }
            }
            animateLikesUp(newCount, shouldAnimate)
            binding.imgLike.isSelected = true
        } else {
            animateLikesDown(newCount, shouldAnimate)
            binding.imgLike.isSelected = false
        }
    }

    /**
     * Updates the visible like state and then writes the new flag and count into the matching
     * items of both the playlist LiveData and player.playlistItems. This keeps the sheet and later
     * track emissions showing the new count.
     */
    private fun onLikeChangedInternal(slug: String, isLiked: Boolean, newCount: Int) {
        liked = isLiked
        updateLikeState(liked, newCount, true)
        // toMutableList copies the list but keeps the same item objects, so changing insta[index]
        // below also changes the facade's item.
        val insta = player.playlistItems?.toMutableList() ?: emptyList()
        val index = indexOfTrackInList(slug, insta)

        val currentPlaylist = player.playlistLiveData.value
        // Items are changed in place and the filtered list is submitted again, so the sheet rows
        // show the new count.
        currentPlaylist?.forEach { item ->
            if (item.episodeId == slug) {
                item.isLiked = isLiked
                item.likeCount = newCount
            }
        }
        if (currentPlaylist != null) {
            val episodesOnly = currentPlaylist
                .takeIf { it.isNotEmpty() }
                ?.filter { it.contentType == ContentType.Episode }
                ?: emptyList()
            trackAdapter.submitList(episodesOnly)
        }
        if (index != -1) {
            val item = insta[index]
            item.isLiked = isLiked
            item.likeCount = newCount
            if (!player.playlistItems.isNullOrEmpty()) {
                val currentList = player.playlistItems.orEmpty().toMutableList()
                if (currentList != null && slug == item.episodeId) {
                    currentList[index] = item
                }
            }
        }
        val track = currentTrack
        if (track != null) {
            // Reported twice: through the session LikeEvent, and as a raw event named like or
            // unlike in lower case, unlike the upper-cased names used elsewhere.
            val likeProps = PlayerLikeVo(
                pageSource = "player_page",
                language = track.lang,
                isLiked = if (isLiked) 1 else 0,
                episodeId = track.episodeId,
                episodeTitle = track.title,
                showId = track.showId,
                showTitle = track.album
            )
            session.trackEvent(LikeEvent.build(likeProps))

            try {
                val dataJson = org.json.JSONObject().apply {
                    put("is_anonymous", prefs.isAnonymous)
                    put("lang", track.lang)
                    put("episode_id", track.episodeId)
                    put("episode_name", track.episodeName)
                    put("show_id", track.showId)
                    put("show_name", track.album)
                    put("category_id", track.categoryId)
                    put("category_name", track.categoryName)
                    put("page_source", "player_page")
                }

                val finalJson = org.json.JSONObject().apply {
                    put("event_name", if (isLiked) "like" else "unlike")
                    put("platform", "android")
                    put("user_id", prefs.userId)
                    put("data", dataJson)
                }

                val requestBody = finalJson.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

                // Send the event
                CoroutineScope(Dispatchers.Default).launch(eventErrorHandler) {
                    val data = viewModel.apiService.sendEvent(requestBody)
                    AppLogger.log("Analytics Event  response..${if (isLiked) "like" else "unlike"}......$data")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.log("Analytics response..like...Exception...$e")
            }
        }


        // Hides the progress view once the change has been applied.
        viewModel.likedLiveData.value = false
    }

    private fun shareEpisode(track: PlayerModels.PlayerTrack, from: String) {

        // Hands the share text, image and links to ShareHelper. The path argument joins the
        // category, show and episode ids, for example c1/s2/e3.
        ShareHelper.share(
            requireActivity(),
            track.title ?: "",
            track.description ?: "",
            track.imageUrl ?: "",
            getString(R.string.share_show_subject),
            getString(R.string.share_episode, track.title, track.album),
            "",
            "",
            "episode",
            track.episodeId,
            "in_app_player_episode",
            "basic_sharing",
            from,
            from,
            "${track.categoryId}/${track.showId}/${track.episodeId}",
            track.showId ?: "",
            track.album ?: "",
            "player_page",
            "share_episode",
            track.lang ?: "",
            "episode_shortUrl",
            track.shortUrl,
            track.deepUrl
        )

        // The session event is skipped when from is others, which is what the share button passes,
        // so that button sends only the raw SHARE_EPISODE event.
        if (from != "others") {
            session.trackEvent(
                ShareEpisodeEvent.build(
                    "player_page",
                    from,
                    track.episodeId,
                    track.title ?: "",
                    track.showId ?: "",
                    track.album ?: "",
                    track.lang ?: ""
                )
            )
        }
        try {
            val dataJson = org.json.JSONObject().apply {
                put("is_anonymous", prefs.isAnonymous)
                put("lang", track.lang)
                put("episode_id", track.episodeId)
                put("episode_name", track.title)
                put("show_id", track.showId)
                put("show_name", track.album)
                put("category_id", track.categoryId)
                put("category_id", track.categoryId ?: "")
                put("category_name", track.categoryName ?: "")
                put("page_source", "player_page")
            }

            val finalJson = org.json.JSONObject().apply {
                put("event_name", "share_episode".uppercase(Locale.getDefault()))
                put("platform", "android")
                put("user_id", prefs.userId)
                put("data", dataJson)
            }

            val requestBody = finalJson.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

            CoroutineScope(Dispatchers.Default).launch(eventErrorHandler) {
                val data = viewModel.apiService.sendEvent(requestBody)
                AppLogger.log("Analytics Event  response..share_episode......$data")
            }

        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log("Analytics response..share_episode...Exception...$e")
        }
    }

    /**
     * Measures the content first, because its size is needed before showing. With the anchor at x
     * 500 and 100 wide and a popup 300 wide, x = 500 - (300 - 100) / 2 = 400, which centres it. y
     * is the anchor's top minus the popup's height, which places the popup just above the anchor.
     */
    private fun showSpeedPopup(anchor: View) {
        val context = requireContext()
        val popupWindow = PopupWindow(context)
        popupWindow.contentView = speedPopupBinding.root
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width = popupWindow.contentView.measuredWidth
        val height = popupWindow.contentView.measuredHeight
        val size = android.util.Size(width, height)

        try {
            // Calculate the x and y offset to center the popup above the anchor view
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            val x = location[0] - (size.width - anchor.width) / 2
            val y = location[1] - size.height
            popupWindow.showAtLocation(anchor, Gravity.TOP or Gravity.START, x, y)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The options are wired after showing. Each call binds them again, so they dismiss the
        // popup just created. The choices are 0.5, 0.9, 1, 1.2, 1.5, 1.75 and 2.
        speedPopupBinding.activityMainAnswerA.setOnClickListener {
            applyPlaybackSpeed("0.5x", 0.5f, "0.5", it.tag.toString())
            popupWindow.dismiss()

        }
        speedPopupBinding.activityMainAnswerB.setOnClickListener {
            applyPlaybackSpeed("0.9x", 0.9f, "0.9", it.tag.toString())
            popupWindow.dismiss()
        }
        speedPopupBinding.activityMainAnswerC.setOnClickListener {
            applyPlaybackSpeed("1x", 1.0f, "1.0", it.tag.toString())
            popupWindow.dismiss()
        }
        speedPopupBinding.activityMainAnswerD.setOnClickListener {
            applyPlaybackSpeed("1.2x", 1.2f, "1.2", it.tag.toString())
            popupWindow.dismiss()
        }
        speedPopupBinding.activityMainAnswerE.setOnClickListener {
            applyPlaybackSpeed("1.5x", 1.5f, "1.5", it.tag.toString())
            popupWindow.dismiss()
        }
        speedPopupBinding.activityMainAnswerF.setOnClickListener {
            applyPlaybackSpeed("1.75x", 1.75f, "1.75", it.tag.toString())
            popupWindow.dismiss()
        }
        speedPopupBinding.activityMainAnswerG.setOnClickListener {
            applyPlaybackSpeed("2x", 2.0f, "2.0", it.tag.toString())
            popupWindow.dismiss()
        }
    }

    /**
     * Updates the label and the player speed, stores the tapped option's tag on ivSpeed, and
     * reports speedTag, for example 1.5, to both analytics sinks.
     */
    private fun applyPlaybackSpeed(speedLabel: String, speedValue: Float, speedTag: String, speedForAnalytics: String) {
        binding.ivSpeed.text = speedLabel
        player.setSpeed(speedValue)
        binding.ivSpeed.tag = speedForAnalytics

        val analyticEventProperties =
            PlayerVo(
                "player_page",
                currentTrack?.lang,
                player.repeatMode,
                currentTrack?.duration ?: "",
                DurationParser.instance.format(player.currentPosition),
                player.volumePercent,
                player.volumePercent == 0,
                currentTrack?.episodeNumber.toString(),
                currentTrack?.episodeId,
                currentTrack?.title,
                currentTrack?.showId,
                currentTrack?.album,
                currentTrack?.categoryId,
                currentTrack?.categoryName,
                currentTrack?.contentType?.code ?: -1L,
                currentTrack?.isFree ?: false,

            )
        session.trackEvent(
            SpeedEvent.build(
                analyticEventProperties,
                speedTag
            )
        )
        currentTrack?.let {
            sendSpeedChangeEvent(
                it,
                speedTag
            )
        }
    }

    /**
     * Posts a SPEED event with player_time taken at call time and playing_speed as the text value.
     */
    private fun sendSpeedChangeEvent(it: PlayerModels.PlayerTrack, speedValue: String) {
        val currentPosition = player.currentPosition
        try {
            val dataJson = org.json.JSONObject().apply {
                put("is_anonymous", prefs.isAnonymous)
                put("episode_id", it.episodeId)
                put("episode_name", it.title)
                put("show_id", it.showId)
                put("show_name", it.album)
                put("category_id", it.categoryId)
                put("category_name", it.categoryName)
                put("repeat_status", player.repeatMode)
                put("content_length", it.duration)
                put(
                    "player_time",
                    DurationParser.instance.format(currentPosition)
                )
                put("device_volume", player.volumePercent)
                put("is_muted", player.volumePercent == 0)
                put("playing_speed", speedValue)
                put("page_source", "player_page")
            }

            val finalJson = org.json.JSONObject().apply {
                put("event_name", "speed".uppercase(Locale.getDefault()))
                put("platform", "android")
                put("user_id", prefs.userId)
                put("data", dataJson)
            }

            val requestBody = finalJson.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

            CoroutineScope(Dispatchers.Default).launch(eventErrorHandler) {
                val data = viewModel.apiService.sendEvent(requestBody)
                AppLogger.log("Analytics Event  response..speed......$data")
            }

        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log("Analytics response..speed...Exception...$e")
        }
    }

    /**
     * Generic swipe event; the name is upper-cased, so swipe_left is sent as SWIPE_LEFT.
     */
    private fun sendSwipeEvent(event: String, it: PlayerModels.PlayerTrack) {
        try {
            val dataJson = org.json.JSONObject().apply {
                put("is_anonymous", prefs.isAnonymous)
                put("episode_id", it.episodeId)
                put("episode_name", it.title)
                put("show_id", it.showId)
                put("show_name", it.album)
                put("category_id", it.categoryId)
                put("category_name", it.categoryName)
                put("page_source", "player_page")
            }

            val finalJson = org.json.JSONObject().apply {
                put("event_name", event.uppercase(Locale.getDefault()))
                put("platform", "android")
                put("user_id", prefs.userId)
                put("data", dataJson)
            }

            val requestBody = finalJson.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaType())

            CoroutineScope(Dispatchers.Default).launch(eventErrorHandler) {
                val data = viewModel.apiService.sendEvent(requestBody)
                AppLogger.log("Analytics Event  response..$event......$data")
            }

        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log("Analytics response..$event...Exception...$e")
        }
    }

    /**
     * Tapping a different episode starts it, while tapping the current one toggles play and pause.
     * When the playlist holds any ad, playback starts at the item before the chosen episode: in
     * [ad, ep1, ad, ep2], choosing ep2 at index 3 plays item 2 and seeks to 0. Without ads, the
     * facade plays the episode by its id.
     */
    override fun onTrackClick(position: Int, track: PlayerModels.PlayerTrack) {

        if (player.currentItemLiveData.value?.episodeId != track.episodeId) {
            val isAdsAvailable =
                !player.playlistItems.isNullOrEmpty() && player.playlistItems?.any { it.contentType == ContentType.Advertisement } == true
            if (isAdsAvailable) {
                val selectedEpisodeInPlaylist =
                    player.playlistItems?.find { it.episodeId == track.episodeId }
                // If the episode is not in playlistItems, nothing plays, though the sheet still
                // closes.
                selectedEpisodeInPlaylist?.let { episode ->
                    val index = player.playlistItems?.indexOf(episode)
                    // Start one item before the selected episode
                    val adIndex = index?.minus(1) ?: 0
                    player.playTrackAt(adIndex)
                    player.seekTo(0)
                }
            } else {
                player.playTrack(track.episodeId)
            }
            trackSheet?.dismiss()
        } else {
            player.togglePlayPause()
        }

    }

    /**
     * Implemented by the host activity. It receives the show's tracks, the index of the opened
     * episode and the show's advertisements.
     */
    interface PlayerListener {
        fun onTracksReady(
            tracks: List<PlayerModels.PlayerTrack>,
            startIndex: Int,
            advertisements: List<Advertisement?>?
        )
    }

    private fun updatePlayingRow(current: PlayerModels.PlayerTrack?) = updatePlayingRowInternal(current)

    /**
     * Runs 50 ms later on the list's message queue. Only the current item's row is marked
     * selected, and only while the state is PLAY; a paused current row and all other rows are
     * cleared. Only rows laid out on screen change, since off-screen positions return no view, and
     * a null current item changes nothing.
     */
    private fun updatePlayingRowInternal(current: PlayerModels.PlayerTrack?) {
        trackSheet?.findViewById<RecyclerView>(R.id.recycler_track)?.let { rv ->
            rv.postDelayed({
                trackAdapter.currentList.forEachIndexed { index, track ->
                    if (current != null) {
                        if (track.episodeId == current.episodeId && player.playerStateLiveData.value == PlaybackState.PLAY) {
                            try {
                                val view = rv.layoutManager?.findViewByPosition(index)
                                if (view != null) {
                                    val playTextView = view.findViewById<AppCompatImageView>(R.id.img_play)
                                    playTextView.isSelected = true
                                }
                            } catch (e: NullPointerException) {
                                AppLogger.logError(e, "updatePlayingRow false")
                            }
                        } else {
                            try {
                                val view = rv.layoutManager?.findViewByPosition(index)
                                if (view != null) {
                                    val playTextView = view.findViewById<AppCompatImageView>(R.id.img_play)
                                    playTextView.isSelected = false
                                }
                            } catch (e: NullPointerException) {
                                AppLogger.logError(e, "updatePlayingRow true")
                            }
                        }
                    }
                }
            }, 50)
        }
    }

    override fun onDownloadChanged(downloadId: String, track: PlayerModels.PlayerTrack?, state: Int) =
        onDownloadChangedInternal(downloadId, state)

    /**
     * Only these three states refresh the sheet row and the player's download button; the track
     * argument is not used.
     */
    private fun onDownloadChangedInternal(downloadId: String, state: Int) {
        // 3 = completed, 2 = downloading, 5 = removing
        if (state == 3 || state == 2 || state == 5) {
            updateDownloadIndicators(downloadId, state)
            updateDownloadButton()
        }
    }

    private fun updateDownloadIndicators(currentPlayingEpisode: String?, state: Int?) =
        updateDownloadIndicatorsInternal(currentPlayingEpisode, state)

    /**
     * Acts only for a non-null, non-anonymous user. It confirms with a snackbar, sets the user's
     * uid as the MoEngage unique id and reports a login status with code 100.
     */
    override fun onUserSignedIn(user: FirebaseUser?) {
        super.onUserSignedIn(user)
        if (user != null && !user.isAnonymous) {
            val snackbar = Snackbar.make(
                binding.mainLayout,
                binding.mainLayout.resources.getString(R.string.sign_in_successful),
                Snackbar.LENGTH_LONG
            )
            snackbar.action(R.string.ok) { snackbar.dismiss() }
            snackbar.show()

            MoEHelper.getInstance(requireContext()).setUniqueId(user.uid)
            session.trackEvent(
                LoginStatusEvent.build(
                    "player_page",
                    user.providerId, 100
                )
            )
        }
    }

    override fun onSignInAborted() {
        super.onSignInAborted()
        val snackbar = Snackbar.make(binding.layoutHandlePlayer, binding.layoutHandlePlayer.resources.getString(R.string.sign_in_cancelled), Snackbar.LENGTH_LONG)
        snackbar.action(R.string.ok) { snackbar.dismiss() }
        snackbar.show()
        AppLogger.logWarning("sign_in_cancelled")
        session.trackEvent(LoginCancelEvent.build("player_page"))
    }

    /**
     * Assumes the exception is non-null: the !! throws otherwise, after the snackbar has already
     * been shown.
     */
    override fun onSignInError(exception: FirebaseUiException?) {
        super.onSignInError(exception)
        val snackbar = Snackbar.make(binding.layoutHandlePlayer, binding.layoutHandlePlayer.resources.getString(R.string.sign_in_unknown_error), Snackbar.LENGTH_LONG)
        snackbar.action(R.string.ok) { snackbar.dismiss() }
        snackbar.show()
        session.trackEvent(LoginStatusEvent.build("player_page", "", exception!!.errorCode))
        AppLogger.logError(exception, "Sign-in error: ")
    }

    /**
     * Works in two modes. With an id and a state, only the row whose episodeId equals that id
     * changes: 3 shows the icon selected, 2 shows it unselected, and 5 hides it. With nulls, every
     * visible row asks the tracker: being downloaded or state 3 shows the icon selected, 2 shows
     * it unselected, and anything else hides it.
     */
    private fun updateDownloadIndicatorsInternal(currentPlayingEpisode: String?, state: Int?) {
        trackSheet?.findViewById<RecyclerView>(R.id.recycler_track)?.let { rv ->
            rv.postDelayed({
                trackAdapter.currentList.forEachIndexed { index, track ->
                    try {

                        val view = rv.layoutManager?.findViewByPosition(index)
                        val downloadView = view?.findViewById<AppCompatImageView>(R.id.img_download)

                        if (downloadView != null) {
                            // States: 3 = completed, 2 = downloading, 5 = removing
                            if (currentPlayingEpisode != null && state != null) {
                                if (track.episodeId == currentPlayingEpisode && state == 3) {
                                    downloadView.makeVisible()
                                    downloadView.isSelected = true
                                    AppLogger.log("currentPlayingEpisode :STATE_COMPLETED .." + track.episodeId + "........." + view?.isSelected)
                                } else if (track.episodeId == currentPlayingEpisode && state == 2) {
                                    downloadView.makeVisible()
                                    downloadView.isSelected = false
                                    AppLogger.log("currentPlayingEpisode :STATE_DOWNLOADING .." + index + ".........." + view?.isSelected)
                                } else if (track.episodeId == currentPlayingEpisode) {
                                    if (state == 5) {
                                        downloadView.makeGone()
                                        downloadView.isSelected = false
                                        AppLogger.log("currentPlayingEpisode : STATE_REMOVING .." + index + "........" + view?.isSelected)
                                    }
                                }
                            } else {
                                when {
                                    downloader.isDownloaded(Uri.parse(track.mediaUri)) -> {
                                        downloadView.makeVisible()
                                        downloadView.isSelected = true
                                    }
                                    downloader.getDownloadState(Uri.parse(track.mediaUri)) == 3 -> {
                                        downloadView.makeVisible()
                                        downloadView.isSelected = true
                                    }
                                    downloader.getDownloadState(Uri.parse(track.mediaUri)) == 2 -> {
                                        downloadView.makeVisible()
                                        downloadView.isSelected = false
                                    }
                                    else -> {
                                        downloadView.makeGone()
                                        downloadView.isSelected = false
                                    }
                                }
                            }

                        }
                    } catch (ex: Exception) {
                        AppLogger.log("currentPlayingEpisode : error ............." + ex.message)
                    }
                }
            }, 50)
        }
    }

    /**
     * Tracker callbacks are registered here and removed in onStop, so onDownloadChanged fires only
     * while the screen is started.
     */
    override fun onStart() {
        super.onStart()
        downloader.addListener(this)
    }

    override fun onStop() {
        super.onStop()
        downloader.removeListener(this)
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    /**
     * Stops the progress loop and closes the sheet before the view goes, because the loop writes
     * to this screen's views.
     */
    override fun onDestroyView() {
        currentTrack = null
        trackSheet?.dismiss()
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Hides the progress view whenever the screen pauses.
     */
    override fun onPause() {
        super.onPause()
        viewModel.likedLiveData.value = false
    }

    /** What the screen's click listeners (LikeClickListener, ShowDetailsClickListener, SetLikesCoroutine) read. */
    companion object {
        internal fun getCurrentTrack(fragment: PlayerFragment) = fragment.currentTrack
        internal fun getFragmentViewModel(fragment: PlayerFragment) = fragment.viewModel
        internal fun getLikeType(fragment: PlayerFragment) = fragment.liked
        /**
         * Lets outside listeners apply a like change through the same private path the screen
         * itself uses.
         */
        internal fun onLikeChanged(fragment: PlayerFragment, slug: String, isLiked: Boolean, newCount: Int) =
            fragment.onLikeChangedInternal(slug, isLiked, newCount)
    }

}

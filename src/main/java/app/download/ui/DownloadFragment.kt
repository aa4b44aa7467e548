/*
 * Shows the user's downloaded episodes in a list, lets them play or delete one, and marks the row
 * of the episode the shared player is playing. The host activity must implement
 * OnFragmentInteractionListener, and playback requests go to it. Once the view exists, setupViews
 * builds the adapter, the delete dialog and the player observers, and refreshList fills the list.
 * Between onStart and onStop the fragment listens to DownloadTracker, so any download change
 * rebuilds the list. Anonymous users see a sign-in prompt layout, and the sign-in callbacks
 * inherited from BaseFragment show snackbars and record login status events.
 */
package app.download.ui

import android.annotation.SuppressLint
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
import app.repository.PodcastRepository
import app.ui.base.BaseFragment
import com.jalvenex.R
import com.jalvenex.data.remote.Advertisement
import app.ui.binding.DeleteDownloadDialogBinding
import app.ui.binding.DownloadListBinding
import com.jalvenex.player.PlayerModels
import com.jalvenex.player.PlayerModels.PlaybackState
import com.firebase.ui.auth.FirebaseUiException
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseUser
import com.moe.pushlibrary.MoEHelper
import app.viewbinding.viewBinding
import app.download.DownloadTracker
import analytics.events.DeleteDownloadEvent
import analytics.events.LoginStatusEvent
import analytics.events.ScreenViewEventBuilder
import extensions.action
import extensions.loadBackground
import app.image.loadImage
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.navigation.LoginFragmentDirections
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent
import app.playback.PlayerFacade
import timber.log.Timber

class DownloadFragment : BaseFragment(R.layout.fragment_download), DownloadTracker.Listener,
    TrackListAdapter.TrackActionListener {

    /**
     * Set in onAttach and cleared in onDetach; every call through it uses ?., so a row tap after
     * detach does nothing.
     */
    private var listener: OnFragmentInteractionListener? = null
    /**
     * Assigned in setupViews, so showDeleteDialog may only run after setupViews has built it.
     */
    private lateinit var dialog: Dialog

    /**
     * Dismisses loginDialog, if one is showing, before taking the global action to the login
     * destination.
     */
    fun setupCloseButton() {
        binding.loginButton.setOnClickListener {
            loginDialog?.dismiss()
            val action = LoginFragmentDirections.actionGlobalLoginFragment()
            findNavController()
                .navigate(action)
        }
    }

    /**
     * Inflated once and reused: setupViews sets it as the dialog content, and showDeleteDialog
     * refills it for each track, so it must first be touched while the fragment is attached.
     */
    private val dialogBinding: DeleteDownloadDialogBinding by lazy {
        DeleteDownloadDialogBinding.inflate(LayoutInflater.from(requireContext()))
    }

    private val downloadManager: DownloadTracker by inject()
    private val apiService: PodcastRepository by KoinJavaComponent.inject(PodcastRepository::class.java)

    private lateinit var downloadAdapter: TrackListAdapter

    /**
     * The first access initializes PlayerFacade with the application and then returns its single
     * instance; observeViewModel, called from setupViews, is normally that first access.
     */
    private val playerViewModel by lazy {
        val app = requireActivity().application
        PlayerFacade.initialize(app)
        PlayerFacade.INSTANCE
    }

    /**
     * Both observers are kept as fields and send every change to updatePlayingIndicator.
     */
    private val trackObserver = Observer<PlayerModels.PlayerTrack> {
        onTrackChanged(it)
    }

    private val stateObserver = Observer<PlaybackState> {
        onPlayerStateChanged(it)
    }

    /**
     * Tied to viewLifecycleOwner, so the observers are removed with the view, and LiveData replays
     * the current values when the view starts.
     */
    private fun observeViewModel() {
        playerViewModel.playbackState.observe(viewLifecycleOwner, stateObserver)
        playerViewModel.currentTrack.observe(viewLifecycleOwner, trackObserver)
    }

    /**
     * Track id and state are read when called, but the row updates run later on the main thread,
     * so the lock only covers reading and posting.
     */
    @Synchronized
    private fun updatePlayingIndicator(s: String) {
        Timber.d(s)

        val currentPlayingTackId = playerViewModel.currentTrack.value?.episodeId

        val currentState = playerViewModel.playbackState.value
        // The 50 ms delay lets the RecyclerView lay out rows first; rows with no laid-out view
        // give null and are skipped. Example: current id "A" with state PLAY selects A's play
        // icon, while PAUSE deselects it.
        binding.downloadList.postDelayed({
            downloadAdapter.getItems().forEachIndexed { index, track ->
                try {
                    binding.downloadList.layoutManager?.findViewByPosition(index)
                        ?.findViewById<AppCompatImageView>(R.id.img_play)
                        ?.isSelected = track.episodeId == currentPlayingTackId
                            && currentState == PlaybackState.PLAY
                } catch (e: Exception) {
                    Timber.d("currentPlayingEpisode : error ............." + e.message)
                }
            }
        }, 50)
    }

    private fun onPlayerStateChanged(state: PlaybackState) {
        Timber.d("upr: state: $state :: track: ${playerViewModel.currentTrack.value?.episodeName}")
        updatePlayingIndicator("upr: ------------- With State -------------")
    }

    private fun onTrackChanged(track: PlayerModels.PlayerTrack) {
        Timber.d("upr: state: ${playerViewModel.playbackState.value} :: track: ${track.episodeName}")
        updatePlayingIndicator("upr: ------------- With Track -------------")
    }

    /**
     * Listeners are set again on each call, so they capture this track rather than one from an
     * earlier dialog.
     */
    private fun showDeleteDialog(track: PlayerModels.PlayerTrack) {

        dialogBinding.also {
            it.imgArt.loadImage(track.imageUrl)
            it.lblTitle.text = track.episodeName
            it.lblDescription.text = resources.getString(R.string.delete_download_description)


            dialog.show()
            it.lblSubmit.text = "Delete"

            it.lblCancel.setOnClickListener {
                dialog.dismiss()
            }
            it.lblSubmit.setOnClickListener {
                dialog.dismiss()
                // Work leaves the main thread: first the download is removed, then a local event
                // is tracked, then the server analytics post is sent.
                launch(Dispatchers.IO) {
                    downloadManager.removeById(track.episodeId)
                    session.trackEvent(
                        DeleteDownloadEvent.build(
                            "download_tab",
                            track
                        )
                    )

                    // A failing analytics post is only logged and does not undo the removal that
                    // already ran.
                    try {
                        val eventData = JSONObject().apply {
                            put("is_anonymous", prefs.isAnonymous)
                            put("lang", track.language)
                            put("episode_id", track.episodeId)
                            put("episode_name", track.episodeName)
                            put("show_id", track.showId)
                            put("show_name", track.showName)
                            put("category_id", track.categoryId)
                            put("category_name", track.categoryName)
                            put("content_length", track.contentLength)
                        }

                        val jsonString = JSONObject().apply {
                            // Sends a body shaped like
                            // {"event_name":"DELETE_DOWNLOAD","platform":"android","user_id":…,"data":{…}},
                            // since uppercase turns "delete_download" into "DELETE_DOWNLOAD".
                            put("event_name", "delete_download".uppercase())
                            put("platform", "android")
                            put("user_id", prefs.userId)
                            put("data", eventData)
                        }.toString()

                        val requestBody =
                            jsonString.toRequestBody("application/json; charset=utf-8".toMediaType())
                        val response = apiService.sendAnalyticsEvents(requestBody)
                        Timber.d("Analytics Event  response..delete_download......" + response)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Timber.d("Analytics response..delete_download...Exception..." + e)
                    }

                }
            }
        }
    }

    /**
     * A row's menu tap always leads to the delete confirmation for that track.
     */
    override fun onTrackMenuClick(position: Int, ep: PlayerModels.PlayerTrack) {
        showDeleteDialog(ep)
    }

    /**
     * Valid only between view creation and view destruction.
     */
    val binding by viewBinding(DownloadListBinding::bind)

    /**
     * Does nothing for anonymous users, leaving the prompt that onResume shows. For others, an
     * empty or null list hides the list and prompt and shows noDataLayout, and a non-empty one
     * shows only the list.
     */
    private fun refreshList(){

        if(prefs.isAnonymous.not()) {
            val downLoads = downloadManager.getDownloadedEpisodes()
            if (downLoads.isNullOrEmpty()) {
                makeGone(binding.downloadList)
                makeGone(binding.emptySubLayout)
                makeVisible(binding.noDataLayout)
            } else {
                downloadAdapter.setItems(downloadManager.getDownloadedEpisodes())

                makeVisible(binding.downloadList)
                makeGone(binding.emptySubLayout)
                makeGone(binding.noDataLayout)
            }
        }
    }

    /**
     * Gives every item except adapter position 0 a top offset of spacing pixels; a detached view
     * reports -1, which is not 0, so it also gets the offset.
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
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        binding.root.let {
            it.loadBackground(prefs.backgroundImageUrl)
        }
        Timber.d("isAnonymous :: " + prefs.isAnonymous)

        // This fragment is the adapter's TrackActionListener, so row taps come back to
        // onTrackClick, onTrackDownloadClick and onTrackMenuClick.
        downloadAdapter = TrackListAdapter(this@DownloadFragment)

        val mLinearLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

        binding.downloadList.also {
            it.layoutManager = mLinearLayoutManager
            it.adapter = downloadAdapter
            it.addItemDecoration(TopSpacingDecoration(30))
        }

        observeViewModel()
        try {
            // Transparent, wrap-content window dimmed to 0.9; a touch outside does not close it,
            // but back does.
            dialog = Dialog(requireContext(), android.R.style.Theme_Material_Dialog_NoActionBar).apply {
                setContentView(dialogBinding.root)
                window?.setDimAmount(0.9f)
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window!!.setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setCanceledOnTouchOutside(false)
                setCancelable(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tapping the current track toggles play and pause. Any other track hands the host the freshly
     * fetched download list, the tapped position and no ads. The position must still match that
     * list's order.
     */
    override fun onTrackDownloadClick(position: Int, ep: PlayerModels.PlayerTrack) {
        val mCurrentTrack = playerViewModel.currentTrack.value
        if (mCurrentTrack?.episodeId == ep.episodeId) {
            playerViewModel.togglePlayback()
        } else {
            val mDownloads: List<PlayerModels.PlayerTrack> = downloadManager.getDownloadedEpisodes()
            val list = mDownloads
            listener?.onPlayerDataSet(list, position, listOf())
            listener?.setPlayerVisible(true)
        }
    }

    /**
     * Implemented by the host activity; onAttach throws if it is missing.
     */
    interface OnFragmentInteractionListener {
        fun onPlayerDataSet(
            mPlaylist: List<PlayerModels.PlayerTrack>,
            position: Int,
            adsList: List<Advertisement>
        )

        fun setPlayerVisible(isVisible: Boolean)
    }

    /**
     * Unlike onTrackDownloadClick, this always restarts the playlist at the tapped position, even
     * for the current track.
     */
    override fun onTrackClick(position: Int, ep: PlayerModels.PlayerTrack) {
        val mDownloads: List<PlayerModels.PlayerTrack> = downloadManager.getDownloadedEpisodes()
        val list = mDownloads
        listener?.onPlayerDataSet(list, position, listOf())
        listener?.setPlayerVisible(true)
    }

    /**
     * Ignores the request id, track and position, and simply rebuilds the whole list.
     */
    override fun onDownloadChanged(requestId: String, track: PlayerModels.PlayerTrack?, position: Int) {
        refreshList()
    }


    /**
     * Snackbars here and in the other sign-in callbacks are anchored to noDataLayout.
     */
    override fun onSignInAborted() {
        super.onSignInAborted()
        binding.noDataLayout.let {
            val snackbar = Snackbar.make(it, it.resources.getString(R.string.sign_in_cancelled), Snackbar.LENGTH_LONG)
            snackbar.action(R.string.ok) { snackbar.dismiss() }
            snackbar.show()
        }
        Timber.w("sign_in_cancelled")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement DownloadFragment.OnFragmentInteractionListener")
        }
    }

    /**
     * Logs the screen view before the view is created, so each view re-creation counts again.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        session.trackLocalEvent(ScreenViewEventBuilder.create("download_tab"))
        analytics.setCurrentScreen(
            requireActivity(),
            "download_tab",
            null
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Runs before super.onResume. Anonymous users get the sign-in prompt, and others get a list
     * refreshed with changes made while stopped, when no listener was registered.
     */
    override fun onResume() {
        if (prefs.isAnonymous) {
            makeVisible(binding.emptySubLayout)
            makeGone(binding.noDataLayout)
            makeGone(binding.downloadList)
        }else{
            refreshList()
        }
        super.onResume()
    }

    /**
     * Registered only while started; onStop removes the same listener.
     */
    override fun onStart() {
        super.onStart()
        try{
            downloadManager.addListener(this)
        }catch (e:InvocationTargetException){
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        downloadManager.removeListener(this)
    }

    /**
     * setupViews must run before refreshList, because refreshList uses the adapter that setupViews
     * creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupCloseButton()
        refreshList()
    }

    override fun onSignInError(e: FirebaseUiException?) {
        super.onSignInError(e)
        binding.noDataLayout.let {
            val snackbar = Snackbar.make(it, it.resources.getString(R.string.sign_in_unknown_error), Snackbar.LENGTH_LONG)
            snackbar.action(R.string.ok) {
                snackbar.dismiss()
            }
            snackbar.show()
        }
        // The failure's error code is logged with an empty login method.
        val errorCode = e!!.errorCode
        session.trackEvent(LoginStatusEvent.build("download_tab",
            "",
            errorCode
        ))
        Timber.e(e, "Sign-in error: ")

    }

    override fun onUserSignedIn(user: FirebaseUser?) {
        super.onUserSignedIn(user)
        // Acts only with a user who is not anonymous, and the fragment still added; shows the no-data
        // layout in place of the sign-in prompt.
        if(user != null && !user.isAnonymous && isAdded){
            binding.noDataLayout.let {
                val snackbar = Snackbar.make(it, it.resources.getString(R.string.sign_in_successful), Snackbar.LENGTH_LONG)
                snackbar.action(R.string.ok) {
                    snackbar.dismiss()
                }
                snackbar.show()
            }

            makeGone(binding.emptySubLayout)
            makeVisible(binding.noDataLayout)

            //Add this user in moEngage
            MoEHelper.getInstance(requireContext()).setUniqueId(user.uid)

            // A successful sign-in is logged with the provider id as the method and the fixed code
            // 100.
            val loginMethod = user.providerId
            val errorCode = 100
            session.trackEvent(LoginStatusEvent.build("download_tab",
                loginMethod,
                errorCode
            ))

        }
    }
}

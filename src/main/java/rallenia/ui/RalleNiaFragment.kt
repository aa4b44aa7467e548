/*
 * Shows the user's continue-listening list and connects its rows to the shared player.
 * SessionStore LiveData feeds list results to ralleNiaObserver and loading flags to the progress
 * views. A tap either toggles the current track or stores slugs whose show-details result is
 * turned into tracks and handed to the host RalleNiaListener. A one-shot observer then seeks once
 * the player reports the tapped episode. Player state and track emissions both lead to
 * updatePlayingIndicators, which marks the playing row's icon.
 */
package rallenia.ui

import analytics.events.ScreenViewEventBuilder
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvenex.R
import com.jalvenex.data.remote.Advertisement
import com.jalvenex.data.remote.RalleNiaResponse
import com.jalvenex.data.remote.ShowDetailsResponse
import com.jalvenex.player.PlayerModels
import com.jalvenex.vo.Resource
import app.viewbinding.viewBinding
import app.ui.binding.ContinueListBinding
import extensions.loadBackground
import app.playback.PlayerFacade
import app.playback.toTracks
import app.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import logging.AppLogger

/**
 * Must be attached to a host implementing RalleNiaListener; onAttach throws otherwise.
 */
class RalleNiaFragment : BaseFragment(R.layout.fragment_continue_listening),
    ContinueListAdapter.OnItemClickListener {



    /**
     * Assigned in setupRecyclerView, which onViewCreated runs before observeViewModel, so list
     * data never reaches an uninitialised adapter.
     */
    private lateinit var countinueAdapter: ContinueListAdapter
    /**
     * Set in onAttach and cleared in onDetach, so results arriving after detach reach no host.
     */
    private var listener: RalleNiaListener? = null
    val binding by viewBinding(ContinueListBinding::bind)
    private val viewModel by viewModel<SessionStore>()
    /**
     * The first access calls PlayerFacade.initialize with the activity's application, so it must
     * happen while the fragment is attached; later accesses reuse the same instance.
     */
    private val playerViewModel by lazy {
        PlayerFacade.INSTANCE.apply {
            PlayerFacade.initialize(requireActivity().application)
        }
    }

    // Observers as properties - single instances throughout lifecycle

    private val ralleNiaObserver = Observer<Resource<List<RalleNiaResponse>>> { resource ->
        when (resource) {
            is Resource.Loading -> {
            }

            is Resource.Success -> {
                // A Success with null data changes nothing, not even the isLoading flag.
                resource.data?.let { ralleNiaData ->
                    AppLogger.d("ralleNiaData size : ${ralleNiaData.size}")
                    // Afterwards only one container is visible: the no-data layout for an empty
                    // list, the scroll view otherwise; the empty-subscription layout is hidden
                    // either way.
                    if (ralleNiaData.isEmpty()) { // No data
                        binding.nestedScrollView.makeGone()
                        binding.layoutEmptySub.makeGone()
                        binding.layoutNoData.makeVisible()
                    } else {
                        countinueAdapter.updateData(ralleNiaData)
                        binding.nestedScrollView.makeVisible()
                        binding.layoutEmptySub.makeGone()
                        binding.layoutNoData.makeGone()

                    }
                    viewModel.isLoading.value = false
                }
            }

            is Resource.Error -> {
                viewModel.isLoading.value = false
                AppLogger.e(resource.exception, "ralleNiaData ex:")
            }

            else -> Unit
        }
    }

    private val showDetailsObserver = Observer<Resource<ShowDetailsResponse>> { resource ->
        when (resource) {
            is Resource.Loading -> {
                viewModel.isShowLoading.postValue(true)
            }

            is Resource.Success -> {
                resource.data?.let { apiResponse ->

                    val selectedEpisodeId = viewModel.epiUniqueSlug.value!!

                    // Matches the show's tracks on episodeSlug against epiUniqueSlug, which
                    // onItemClick sets; a null epiUniqueSlug makes the !! throw.
                    val selectedIndex = indexOfTrack(selectedEpisodeId, apiResponse.toTracks())


                    // If the tapped episode is not among the show's tracks, nothing is sent to the
                    // host, but the loading flag below is still cleared.
                    if (selectedIndex != -1) {

                        listener?.run {
                            onPlayerDataSet(apiResponse.toTracks(),selectedIndex,apiResponse.advertisements)
                            setPlayerVisible(true)
                        }
                    }
                }
                viewModel.isShowLoading.value = false
            }

            is Resource.Error -> {
                viewModel.isShowLoading.value = false
                AppLogger.e(resource.exception, "show details ex:")
            }

            else -> Unit
        }
    }

    /**
     * Both player observers are kept as properties so that onResume can register them again
     * without duplicates: LiveData ignores a repeated observe of the same observer with the same
     * owner.
     */
    private val playerTrackObserver = Observer<PlayerModels.PlayerTrack> { track ->


        logTrackChanged(track)

    }


    private val playerStateObserver = Observer<PlayerModels.PlaybackState> { state ->
        logPlayerState(state)
    }

    /**
     * The seek observer pending from the last tap, kept so a newer tap can remove it first.
     */
    private var seekObserver: Observer<PlayerModels.PlayerTrack>? = null


    // Returns the position of the track with the given slug, or -1
    private fun indexOfTrack(slug: String, tracks: List<PlayerModels.PlayerTrack>): Int {
        // Linear scan; the first match wins when slugs repeat, and an empty list gives -1.
        var index = 0
        for (track in tracks) {
            if (track.episodeSlug == slug) {
                return index
            }
            index++
        }
        return -1
    }

    private fun logPlayerState(state: PlayerModels.PlaybackState) {
        AppLogger.d("upr: state: $state :: track: ${playerViewModel.currentTrack.value?.title}")
        updatePlayingIndicators("upr: ------------- With State -------------")
    }

    private fun logTrackChanged(track: PlayerModels.PlayerTrack) {
        AppLogger.d("upr: state: ${playerViewModel.playbackState.value} :: track: ${track.title}")
        updatePlayingIndicators("upr: ------------- With Track -------------")
    }

    /**
     * Synchronized because both player observers call it; it only schedules the work, which runs
     * 50 ms later on the list view.
     */
    @Synchronized
    private fun updatePlayingIndicators(s: String) {
        AppLogger.d(s.toString())

        val currentTrackId = playerViewModel.currentTrack.value?.episodeSlug

        // Any state other than PLAY leaves every row's icon unselected.
        val isPlaying = playerViewModel.playbackState.value == PlayerModels.PlaybackState.PLAY

        val runnable = kotlinx.coroutines.Runnable {
            // Only rows that currently have a view are touched; for the others findViewByPosition
            // returns null and the safe calls skip them. For example, if the current slug matches
            // row 2 and the state is PLAY, row 2 is selected and every other visible row is
            // deselected.
            countinueAdapter.dataList.forEachIndexed { index, data ->
                try {
                    val layoutManager = binding.rvContinueList.layoutManager
                    val itemView = layoutManager?.findViewByPosition(index)
                    val imgPlay = itemView?.findViewById<AppCompatImageView>(R.id.img_play)
                    imgPlay?.setSelected(
                         (data.episode.uniqueSlug == currentTrackId && isPlaying)
                    )

                } catch (e: java.lang.Exception) {
                    AppLogger.d("currentPlayingEpisode : error ............." + e.message)

                }
            }
        }
        // Marks the playing item's play icon after a short delay
        binding.rvContinueList.postDelayed(runnable, 50L)
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Analytics tracking
        session.trackLocalEvent(
            ScreenViewEventBuilder.create(
                "continue_listening_tab"
            )
        )
        analytics.setCurrentScreen(requireActivity(), "continue_listening_tab", null)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupListeners()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // A userId of 0 skips loading entirely. Otherwise the userId is pushed to the view model,
        // or, for an empty subscription, only the empty-subscription layout is shown.
        if (prefs.userId != 0) {


            if (!prefs.hasEmptySubscription) {
                viewModel.userId.value = prefs.userId

            } else {
                binding.layoutEmptySub.makeVisible()
                binding.layoutNoData.makeGone()
                binding.nestedScrollView.makeGone()
            }
            AppLogger.d("Dolby Assest ...." + prefs.userId)
        }

        // Runs on every resume; repeated calls do not stack observers, as noted at the observer
        // properties.
        observePlayer()
    }



    fun setupRecyclerView() {
        binding.root.loadBackground(prefs.backgroundImageUrl)
        countinueAdapter = ContinueListAdapter(this)

        binding.rvContinueList.run {
            layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            adapter = countinueAdapter
            // Adds a 30 px top gap to every row except the first.
            addItemDecoration(SpacingItemDecoration(30))
        }

    }

    private fun observeViewModel() {
        // Swaps the shimmer and the content container. progressListener visibility is shared with
        // isShowLoading below, so whichever flag changes last decides it.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->

            progressListener?.setProgressVisibility(if (isLoading) View.VISIBLE else View.INVISIBLE)

            if (isLoading){
                binding.progressShimmer.makeVisible()
                binding.layoutContainer.makeGone()

            }else{
                binding.progressShimmer.makeGone()
                binding.layoutContainer.makeVisible()
            }
        }

        viewModel.isShowLoading.observe(viewLifecycleOwner){
            progressListener?.setProgressVisibility(if (it) View.VISIBLE else View.INVISIBLE)
        }

        viewModel.ralleNiaData.observe(viewLifecycleOwner,ralleNiaObserver)
        viewModel.showDetailsData.observe(viewLifecycleOwner,showDetailsObserver)
    }

    private fun observePlayer() {
        playerViewModel.playbackState.observe(viewLifecycleOwner, playerStateObserver )
        playerViewModel.currentTrack.observe(viewLifecycleOwner, playerTrackObserver )
    }

    fun setupListeners() {

    }


    override fun onItemClick(position: Int, continueList: RalleNiaResponse) {

        // Tapping the row of the track already loaded in the player only toggles play/pause and
        // requests nothing.
        if (playerViewModel.currentTrack.value?.episodeSlug ==continueList.episode.uniqueSlug) {
            playerViewModel.togglePlayPause()
        } else {

            // Rows whose show uniqueSlug is null do nothing on tap.
            continueList.uniqueSlug?.let {
                viewModel.isShowLoading.value = true
                // showSlug is only rewritten when a different episode is tapped; tapping the same
                // pending episode again leaves it as it is.
                if (viewModel.epiUniqueSlug.value != continueList.episode.uniqueSlug) {

                    viewModel.showSlug.value = continueList.uniqueSlug
                }
                // postValue sets the value on a later main-thread pass, not immediately.
                viewModel.epiUniqueSlug.postValue(continueList.episode.uniqueSlug
                )

                // Example: a playheadPosition of 42 becomes 42000 for seekTo.
                val playBackHeaderlong =(continueList.playheadPosition.toInt() * 1000.0).toLong()


                // The seek runs when currentTrack emits, so it applies once the player reports the
                // tapped track. Failures are only printed.
                seekObserver?.let { playerViewModel.currentTrack.removeObserver(it) }
                // Captured so the observer compares against this tap's episode, not a later one.
                val tappedSlug = continueList.episode.uniqueSlug
                val observer = object : Observer<PlayerModels.PlayerTrack> {
                    override fun onChanged(value: PlayerModels.PlayerTrack) {
                        // Emissions for other tracks are ignored, and the observer stays
                        // registered until the tapped track appears.
                        if (value.episodeSlug != tappedSlug) return
                        playerViewModel.currentTrack.removeObserver(this)
                        // Clears the field only while it still points at this observer, so the
                        // observer of a newer tap is kept.
                        if (seekObserver === this) seekObserver = null

                        try {
                            playerViewModel.seekTo(playBackHeaderlong)
                            playerViewModel.seekPending.postValue(false)

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                seekObserver = observer
                // Bound to viewLifecycleOwner, so a seek still pending when the view is destroyed
                // is removed with it.
                playerViewModel.currentTrack.observe(viewLifecycleOwner, observer)
            }

        }
    }

    // Interface for communication
    interface RalleNiaListener {
        fun setPlayerVisible(playerVisible: Boolean)
        fun onPlayerDataSet(tracks: List<PlayerModels.PlayerTrack>, index: Int, advertisements: List<Advertisement>)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is RalleNiaListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    // RecyclerView decoration
    class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            try {
                // NO_POSITION (-1) is not 0, so a view without an adapter position still gets the
                // gap; only adapter position 0 gets none.
                val position = parent.getChildAdapterPosition(view)
                if (position != 0) {
                    outRect.top = spacing
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

/*
 * Shows a two-column paged grid of episodes for a section taken from the navigation arguments, and
 * starts playback when an episode is tapped. When the view is created, it posts the section slug
 * to the view model, binds the Epoxy controller and observes the two loading flags, the paged
 * episodes and the show details. A tap records the episode slug, records the show slug if the
 * episode changed, and turns the details spinner on. When show details succeed, the observer finds
 * that episode among the show's tracks and hands the track list, the index and the advertisements
 * to the host activity. The host activity must implement EpisodeListener.
 */
package com.jalvenex.ui.dashboard.section.lorrino

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.BaseFragment
import com.jalvenex.R
import com.jalvenex.data.db.entity.Section
import com.jalvenex.data.remote.Advertisement
import com.jalvenex.data.remote.NetworkLorriNoResult
import com.jalvenex.data.remote.ShowDetailsResponse
import app.ui.binding.GridScreenBinding
import com.jalvenex.player.PlayerModels.PlayerTrack
import com.jalvenex.vo.Resource
import analytics.events.ScreenViewEventBuilder
import kotlinx.coroutines.launch
import logging.AppLogger
import androidx.navigation.fragment.NavHostFragment as NavigationHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.paging.PagingData as PagingDataHolder
import app.playback.PlayerFacade
import app.playback.toTracks
import app.lorrino.LoginRepository
import app.lorrino.LorriNoFragmentArgs
import app.viewbinding.viewBinding

internal class LorriNoFragment : BaseFragment(R.layout.fragment_view_all_episode),
    EpisodeGridController.Callbacks {

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private var listener: EpisodeListener? = null
    val binding by viewBinding(GridScreenBinding::bind)

    private val episodeController: EpisodeGridController by lazy { EpisodeGridController(this) }

    private val viewModel: LoginRepository by viewModel()

    interface EpisodeListener {
        fun onPlayerDataSet(
            listSong: List<PlayerTrack>,
            index: Int,
            advertisements: List<Advertisement>,
        )

        fun setPlayerVisible(isVisible: Boolean)
    }

    private val navArgs: LorriNoFragmentArgs by navArgs()
    private val section: Section by lazy { navArgs.section }

    /**
     * Initialised on first access because it needs the activity's application; reading it before
     * attach would fail in requireActivity.
     */
    private val playerState: PlayerFacade by lazy {
        PlayerFacade.initialize(requireActivity().application)
        PlayerFacade.INSTANCE
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) {
            progressListener?.setProgressVisibility(if (it) View.VISIBLE else View.INVISIBLE)
        }
        viewModel.showDetailsLoading.observe(viewLifecycleOwner) {
            progressListener?.setProgressVisibility(if (it) View.VISIBLE else View.INVISIBLE)
        }
        viewModel.episodes.observe(viewLifecycleOwner) { t ->
            t?.let { setUpEpisode(it) }
        }
        viewModel.showDetails.observe(viewLifecycleOwner, showDetailsObserver)
    }

    /**
     * Kept as a field so observeViewModel can register the same instance with the view lifecycle
     * owner.
     */
    private val showDetailsObserver = Observer<Resource<ShowDetailsResponse>> { response ->
        when (response) {
            is Resource.Loading -> {
                // Nothing to update while loading
            }
            is Resource.Success -> {
                response.data?.let { showDetail ->
                    val index = findEpisodeIndex(viewModel.epiUniqueSlug.getValue()!!, showDetail.toTracks())
                    // An index of -1 means the tapped episode is not among the show's tracks, so
                    // the player is left unchanged.
                    if (index != -1) {
                        listener?.onPlayerDataSet(
                            showDetail.toTracks(),
                            index,
                            showDetail.advertisements
                        )
                        listener?.setPlayerVisible(true)
                    }
                }
                // The spinner is cleared even when the data is null or the episode was not found.
                viewModel.showDetailsLoading.postValue(false)
            }
            is Resource.Error -> {
                viewModel.showDetailsLoading.postValue(false)
                AppLogger.error(response.exception, "show details ex:")
            }
        }
    }

    /**
     * Linear scan that returns the first match, so the earliest index wins if slugs repeat.
     */
    private fun findEpisodeIndex(currentlyPlayingSlug: String, songs: List<PlayerTrack>): Int {
        for (i in songs.indices) {
            val song = songs[i]
            if (song.uniqueSlug == currentlyPlayingSlug) {
                return i
            }
        }
        return -1
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement EpisodeListener fails fast here, before any click can
        // reach a null listener.
        if (context is EpisodeListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference stops the fragment from holding a detached activity.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        session.trackLocalEvent(ScreenViewEventBuilder.create("view_all_episode_page"))
        analytics.setCurrentScreen(requireActivity(), "view_all_episode_page", null)
        setUpRecyclerView()
        setUpBackClick()
        observeViewModel()
    }

    private fun setUpEpisode(h: PagingDataHolder<NetworkLorriNoResult>) {
        if (h.equals("")) {
            hideView(binding.rvGrid)
            showView(binding.txtNoData)
        } else {
            showView(binding.imgBack)
            showView(binding.lblHeader)
            // submitData suspends, so it runs in the fragment's lifecycle scope.
            lifecycleScope.launch {
                episodeController.submitData(h)
            }
            showView(binding.rvGrid)
            hideView(binding.txtNoData)
        }
    }

    fun setUpBackClick() {
        binding.imgBack.setOnClickListener {
            NavigationHelper.findNavController(this).popBackStack()
        }
    }

    fun setUpRecyclerView() {
        binding.lblHeader.text = section.title
        viewModel.sectionSlug.postValue(section.uniqueSlug)
        // The two spans here match the controller's spanCount, so its spanSizeLookup computes
        // sizes against the same grid width.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        with(binding.rvGrid) {
            setController(episodeController)
            episodeController.spanCount = 2
            layoutManager.spanSizeLookup = episodeController.spanSizeLookup
            setLayoutManager(layoutManager)
            setItemSpacingDp(16)
        }
    }

    /**
     * Episodes without a show slug are ignored completely: no spinner, no state change.
     */
    override fun onEpisodeClick(album: NetworkLorriNoResult, position: Int) {
        album.showSlug?.let { showSlug ->
            viewModel.showDetailsLoading.postValue(true)
            // Comparing with the current slug means a repeat tap on the same episode leaves
            // showSlug alone. On the first tap the current value is null, so the slug is always
            // posted.
            if (!viewModel.epiUniqueSlug.getValue().equals(album.uniqueSlug)) {
                viewModel.showSlug.postValue(showSlug)
            }
            // setValue is synchronous while showSlug uses postValue, so the episode slug is
            // already in place when the details observer reads it.
            viewModel.epiUniqueSlug.setValue(album.uniqueSlug)
            // Any failure while collapsing the player is only printed, so the slug updates above
            // still stand.
            try {
                playerState.playerExpanded.setValue(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

/*
 * Shows a live-shows tab: header images from prefs, a swipe-to-refresh list drawn by a
 * LiveApiController, and an empty state that replaces the list when there is nothing to show. The
 * view model's liveShows and sections LiveData are each cached in a field, and whichever arrives
 * triggers updateContent with both cached lists, so the order in which they arrive does not
 * matter. The controller calls back through LiveApiController.Callbacks for clicks and shares. A
 * live-show click fetches the live channels on the IO dispatcher and opens the show on the main
 * thread only when its title matches a channel name. The userUpdated flag is set true while work
 * runs and false when it ends, and its observer drives the progress indicator. The hosting context
 * must implement RefreshListener, or attaching throws.
 */
package com.jalvenex.ui.dashboard.tab.live

import analytics.events.ScreenViewEventBuilder
import com.jalvenex.ui.dashboard.tab.live.LiveViewContentEvent as ViewContentEvent
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.base.BaseFragment
import com.jalvenex.R
import com.jalvenex.data.db.entity.Dashboard
import com.jalvenex.data.db.entity.Section
import com.jalvenex.data.remote.LiveShowItem
import com.jalvenex.data.remote.LiveShowResponse
import app.ui.binding.HomeBinding2
import app.viewbinding.viewBinding
import com.google.android.material.snackbar.Snackbar
import resource.Resource
import extensions.loadCircularImage
import extensions.loadBackground
import app.image.loadImage
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.navigation.PlayerFragmentDirections as EpisodeDirections
import network.NetworkUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import reporting.Analytics as ErrorReporter
import com.bumptech.glide.Glide
import utils.ShareHelper

class LiveTabFragment : BaseFragment(R.layout.fragment_live_tab), LiveApiController.Callbacks {

    /**
     * Implemented by the host context; refresh() is called once each time this fragment's view is
     * set up.
     */
    interface RefreshListener {
        fun refresh()
    }

    val binding by viewBinding(HomeBinding2::bind)
    private val viewModel: LiveListViewModel by viewModel()
    /**
     * Created lazily, on first use in setupViews, with this fragment as the Callbacks that receive
     * list clicks.
     */
    private val apiController: LiveApiController by lazy { LiveApiController(this) }

    private var listener: RefreshListener? = null
    /**
     * Both caches start empty, so the empty state shows until either LiveData delivers data.
     */
    private var liveShows = listOf<LiveShowResponse>()
    private var sections = listOf<Section>()

    /**
     * Shows the spinner right away; the liveShows observer turns it off on SUCCESS or ERROR.
     */
    private val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        binding.swipeContainer.isRefreshing = true
        viewModel.refreshData()
    }


    /**
     * A host that is not a RefreshListener makes attach throw a RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? RefreshListener
            ?: throw RuntimeException("$context must implement javaClass")
    }

    /**
     * Cleared so that no reference to the detached host is kept.
     */
    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        session.trackLocalEvent(ScreenViewEventBuilder.create("live_tab"))
        analytics.setCurrentScreen(requireActivity(), "live_tab", null)
        setupViews()
        bindClickListeners()
        observeViewModel()
    }

    override fun setupViews() {
        binding.logo.loadCircularImage(prefs.logoUrl)
        // A non-empty decoration URL shows the header decoration and loads it; an empty one hides
        // the view.
        if (prefs.decorationUrl!!.isNotEmpty()) {
            prefs.decorationUrl?.let {
                binding.headerDecoration.makeVisible()
                binding.headerDecoration.loadImage(it)
            }
        } else {
            binding.headerDecoration.hideView()
        }
        binding.backgroundImage.loadBackground(prefs.backgroundImageUrl)
        Glide.with(this).load(R.drawable.livenow).into(binding.ivIcon)

        binding.swipeContainer.setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )
        // Asks the host to refresh before the swipe listener is attached, so this call does not
        // pass through refreshListener.
        listener?.refresh()
        binding.swipeContainer.setOnRefreshListener(refreshListener)
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvChannelList.setController(apiController)
        binding.rvChannelList.layoutManager = layoutManager
    }

    override fun bindClickListeners() {
        binding.btnRetry.setOnClickListener {
            viewModel.refreshData()
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so all of them stop when the view is
     * destroyed, while the cached lists stay in the fragment.
     */
    private fun observeViewModel() {
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showToast(it)
        }

        viewModel.userUpdated.observe(viewLifecycleOwner) {
            // INVISIBLE rather than GONE keeps the progress view's space in the layout when it is
            // hidden.
            progressListener?.setProgressVisibility(if (it) View.VISIBLE else View.INVISIBLE)
        }

        viewModel.liveShows.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                // A SUCCESS with null data only stops the spinner and leaves the current list as
                // it is.
                Resource.Status.SUCCESS -> {
                    viewModel.userUpdated.value = false
                    binding.swipeContainer.isRefreshing = false
                    response.data?.let {
                        this.liveShows = it
                        // Sections come from whatever the sections observer stored last. Sections
                        // that arrive after the live shows are drawn by the sections observer.
                        updateContent(liveShows, sections)
                    }
                }
                Resource.Status.LOADING -> {
                    viewModel.userUpdated.value = true
                    binding.swipeContainer.isRefreshing = true
                }

                // The last drawn list stays on screen; the message is logged and also shown as a
                // long toast.
                Resource.Status.ERROR -> {
                    viewModel.userUpdated.value = false
                    binding.swipeContainer.isRefreshing = false
                    ErrorReporter.instance.logError(response.message)
                    Toast.makeText(requireContext(), response.message, Toast.LENGTH_LONG).show()
                }
            }
        }

        // Loading and error states of randomName drive the same userUpdated flag as liveShows, so
        // either request can hide the other's progress.
        viewModel.randomName.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    viewModel.userUpdated.value = false
                    val name = it.data
                }

                Resource.Status.LOADING -> {
                    viewModel.userUpdated.value = true
                }

                Resource.Status.ERROR -> {
                    viewModel.userUpdated.value = false
                    ErrorReporter.instance.logRandomName(it.message)
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show()
                }
            }
        }

        // This caches the list and redraws; a null list keeps the previous sections.
        viewModel.sections?.observe(viewLifecycleOwner) { list ->
            list?.let {
                this.sections = it
                updateContent(liveShows, sections)
            }
        }
    }

    /**
     * The empty state is shown only when both lists are empty; for example, 0 shows and 2 sections
     * still show the list, and the controller gets an empty show list with the 2 sections.
     */
    private fun updateContent(
        liveShows: List<LiveShowResponse>,
        sections: List<Section>
    ) {
        if (liveShows.isEmpty() && sections.isEmpty()) {
            toggleEmptyState(false)
        } else {
            toggleEmptyState(true)
            apiController.setData(liveShows, sections)
        }

    }

    /**
     * Passing true shows the list and hides the empty container; false does the reverse.
     */
    private fun toggleEmptyState(show: Boolean) {
        if (show) {
            binding.emptyContainer.hideView()
            binding.rvChannelList.makeVisible()
        } else {
            binding.rvChannelList.hideView()
            binding.emptyContainer.makeVisible()
        }
    }

    /**
     * Called by the controller when a live show is tapped; when offline, nothing is fetched and
     * the message goes through errorMessage, whose observer shows it as a toast.
     */
    override fun onLiveItemClick(liveShowItem: LiveShowItem, sectionTitle: String, position: Int) {
        if (NetworkUtils.instance.isConnected) {
            viewModel.userUpdated.value = true
            val now = Instant.now()
            // The item id is read as epoch seconds and must parse as a Long, or toLong throws
            // NumberFormatException before any fetch starts.
            val startLong = liveShowItem.id.toLong()
            val startTime = Instant.ofEpochSecond(startLong)
            // Negative when the start time is already past; for a start 600 seconds after now this
            // gives 10 minutes. The value is only logged and does not decide whether the show
            // opens.
            val duration = Duration.between(now, startTime)
            val durationMinutes = duration.toMinutes()
            AppLogger.log("showLiveAlert: now: $now :: startTime: $startTime :: duration: $durationMinutes :: startLong: $startLong")
            // The fetch runs on the IO dispatcher, and the UI work below switches to Main because
            // setting LiveData values and showing a Snackbar must happen on the main thread. If
            // the fetch fails or the result, its data or its channel list is null, the loading
            // flag set above is cleared.
            CoroutineScope(Dispatchers.IO).launch {
                // Any exception from the fetch becomes null, which falls through to the branch
                // below that clears the loading flag.
                val res = try { viewModel.fetchLiveChannels() } catch (e: Exception) { null }
                res?.data?.let { response ->
                    response.channels?.let { channels ->
                        withContext(Dispatchers.Main) {
                            // The show opens only once its title is among the live channels
                            if (channels.isEmpty()) {
                                viewModel.userUpdated.value = false
                                // The view check keeps binding from being touched after the
                                // fragment's view has been destroyed.
                                if (view != null) Snackbar.make(
                                    binding.view,
                                    "Show is not yet live please wait for a while.", Snackbar.LENGTH_SHORT
                                ).show()
                            } else {
                                // The title is compared with each channel's name, so only an
                                // exact match lets the show open.
                                if (channels.any { it.channelName == liveShowItem.title }) {
                                    // The view event is recorded before navigating, with the
                                    // section title and list position passed in by the controller.
                                    session.trackEvent(
                                        ViewContentEvent.build(
                                            contentId = liveShowItem.currentSlug,
                                            type = "live_tab",
                                            categoryName = sectionTitle,
                                            screenName = "live_show",
                                            position = position,
                                            title = liveShowItem.title,
                                            language = liveShowItem.language
                                        )
                                    )
                                    viewModel.userUpdated.value = false
                                    val directions =
                                        LiveListFragmentDirections.actionLiveTabFragmentToLiveChannelFragment(liveShowItem)
                                    // Navigation is skipped if the fragment was removed while the
                                    // fetch ran.
                                    if (isAdded) {
                                        findNavController()
                                            .navigate(directions)
                                    }
                                } else {
                                    viewModel.userUpdated.value = false
                                    if (view != null) Snackbar.make(
                                        binding.view,
                                        "Show is not yet live please wait for a while.", Snackbar.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                } ?: withContext(Dispatchers.Main) {
                    viewModel.userUpdated.value = false
                }
            }
        } else {
            // Setting the value here needs the main thread, which holds because click callbacks
            // run on it.
            viewModel.errorMessage.value = "Please check your network connection"
        }
    }

    /**
     * The fixed media name "others" fills both media-name arguments of the share call.
     */
    override fun onShare(liveShowItem: LiveShowItem, position: Int) {
        shareLiveShow(liveShowItem, "others")
    }

    override fun onItemClick(liveShowItem: LiveShowItem, position: Int) {

    }

    /**
     * Unlike live shows, episodes open without a network check or fetch, going straight to the
     * global player with the episode and show slugs.
     */
    override fun onEpisodeClick(
        dashboard: Dashboard,
        index: Int,
        sectionSlug: String,
        sectionTitle: String
    ) {
        // Logged before tracking, including the dashboard's hash code, to tell apart items with
        // the same title.
        AppLogger.log("onEpisodeClicked: ${dashboard.title} :: $index :: ${dashboard.hashCode()} :: ${dashboard.slug} :: ${dashboard.showSlug}")
        session.trackEvent(
            ViewContentEvent.build(
                contentId = dashboard.slug,
                type = "live_tab",
                categoryName = sectionTitle,
                screenName = "live_episode",
                position = index,
                title = dashboard.title,
                language = dashboard.language
            )
        )
        // The player destination receives the episode slug first and the show slug second.
        val directions = EpisodeDirections.actionGlobalPlayerFragment(dashboard.slug, dashboard.showSlug)
        if (isAdded) {
            findNavController().navigate(directions)
        }
    }

    /**
     * Builds the share from the show's title, description, image and current slug; the path
     * argument is the slug with a leading slash, so slug "abc" gives "/abc".
     */
    private fun shareLiveShow(episodeItem: LiveShowItem, mediaName: String) {
        ShareHelper.share(
            requireActivity(),
            episodeItem.title,
            "",
            episodeItem.description,
            getString(R.string.share_show_subject),
            getString(R.string.share_live_show, episodeItem.title),
            "",
            episodeItem.featuredImageUrl,
            "live_show",
            episodeItem.currentSlug,
            "in_app_channel_page",
            "basic_sharing",
            mediaName,
            mediaName,
            "/" + episodeItem.currentSlug,
            "",
            "",
            "live_tab",
            "share_live_show",
            episodeItem.language,
            "live_shortUrl",
            episodeItem.currentSlug,
            ""
        )
    }
}

/*
 * Shows the live tab: a vertical list of live shows and sections drawn by LiveApiController, with
 * pull-to-refresh and a retry button that both ask the view model for live shows. Observers carry
 * results back: onLiveShows stores the shows and redraws them with the last cached sections, while
 * onSections only caches sections for the next redraw. The view model's userUpdated value drives
 * the host's progress indicator; it is set true while work runs and each branch shown here sets it
 * back to false. Tapping a live show fetches live channels in a coroutine and opens the channel
 * screen only when a channel matches the show. The host activity must implement LiveListListener,
 * or onAttach throws.
 */
package com.jalvenex.ui.live_list

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics.events.ScreenViewEventBuilder
import analytics.events.ViewContentEvent
import app.ui.base.BaseFragment
import com.jalvenex.R
import com.jalvenex.data.db.entity.Dashboard
import com.jalvenex.data.db.entity.Section
import com.jalvenex.data.remote.ChannelItem
import com.jalvenex.data.remote.LiveShowItem
import com.jalvenex.data.remote.LiveShowResponse
import com.jalvenex.data.remote.RandomNameResponse
import app.ui.binding.HomeBinding2
import com.jalvenex.ui.dashboard.tab.live.LiveApiController
import com.jalvenex.ui.dashboard.tab.live.LiveListFragmentDirections
import com.jalvenex.ui.dashboard.tab.live.LiveListViewModel
import app.viewbinding.viewBinding
import com.google.android.material.snackbar.Snackbar
import app.navigation.PlayerFragmentDirections as EpisodeDirections
import extensions.loadBackground
import app.image.loadImage
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import androidx.navigation.fragment.NavHostFragment as NavigationHelper
import network.NetworkUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import reporting.Analytics
import resource.Resource
import resource.Resource.Status
import com.bumptech.glide.Glide
import utils.ShareHelper

/**
 * The fragment is also the controller's callback target, so taps on list rows come back to the
 * overrides below.
 */
class LiveListFragment : BaseFragment(R.layout.fragment_live_tab),
    LiveApiController.Callbacks {

    /**
     * Non-null only between onAttach and onDetach.
     */
    private var listener: LiveListListener? = null

    private val viewModel: LiveListViewModel by viewModel()

    /**
     * Turns the spinner on at once; onLiveShows turns it off again on SUCCESS or ERROR.
     */
    private val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        binding.swipeContainer.setRefreshing(true)
        viewModel.getLiveShows()
    }

    val binding by viewBinding(HomeBinding2::bind)

    /**
     * Built on first access in setupViews and kept for the life of the fragment instance, with
     * this fragment as its callbacks.
     */
    private val apiController: LiveApiController by lazy { LiveApiController(this) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = if (context is LiveListListener) {
            context
        } else {
            throw RuntimeException("$context must implement javaClass")
        }
    }

    override fun onDetach() {
        // Cleared so the fragment keeps no reference to the host after detach.
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        session.trackLocalEvent(ScreenViewEventBuilder.create("live_tab"))
        analytics.setCurrentScreen(requireActivity(), "live_tab", null)
        // Views and the controller are set up before observers are registered, because onLiveShows
        // uses swipeContainer and apiController.
        setupViews()
        bindClickListeners()
        observeViewModel()
    }

    override fun setupViews() {
        makeGone(binding.homeTabs)
        // The `!!` throws if decorationUrl is null. An empty value hides the header decoration.
        if (prefs.decorationUrl!!.isNotEmpty()) {
            // Reads the property a second time; the block runs only for a non-null value.
            prefs.decorationUrl?.let {
                makeVisible(binding.headerDecoration)
                loadImage(binding.headerDecoration, it)
            }
        } else {
            makeGone(binding.headerDecoration)
        }

        loadBackground(binding.backgroundImage, prefs.backgroundImageUrl)

        Glide.with(this).load(R.drawable.livenow)
            .into(binding.ivIcon)

        binding.swipeContainer.setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )
        // Asks the host to refresh each time this view is created.
        if (listener != null) {
            listener?.refresh()
        }
        binding.swipeContainer.setOnRefreshListener(refreshListener)

        val layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        binding.rvChannelList.apply {
            setController(apiController)
            setLayoutManager(layoutManager)
        }
    }

    override fun bindClickListeners() {
        binding.layoutCategory.setOnClickListener {}

        binding.layoutHome.setOnClickListener {}

        binding.layoutChannel.setOnClickListener {}

        // Same request as a pull-to-refresh, but without turning on the spinner first.
        binding.btnRetry.setOnClickListener {
            viewModel.getLiveShows()
        }
    }

    private fun observeViewModel() {
        // onLiveItemClick writes to errorMessage when offline, so that message reaches the user
        // through this toast.
        viewModel.errorMessage.observe(viewLifecycleOwner, { message: String -> showToast(message) })
        // true maps to VISIBLE and false to INVISIBLE; the call is skipped while progressListener
        // is null.
        viewModel.userUpdated.observe(viewLifecycleOwner, { visible: Boolean ->
            progressListener?.setProgressVisibility(if (visible) View.VISIBLE else View.INVISIBLE)
        })
        viewModel.liveShows.observe(
            viewLifecycleOwner,
            { result: Resource<List<LiveShowResponse>> -> onLiveShows(result) })

        viewModel.randomName.observe(
            viewLifecycleOwner,
            { result: Resource<RandomNameResponse> -> onRandomName(result) })
        // With no sections LiveData no observer is added, and sections stays the empty list.
        viewModel.sections?.observe(
            viewLifecycleOwner,
            { sectionList: List<Section>? -> onSections(sectionList) })
    }


    private fun onLiveShows(apiResponse: Resource<List<LiveShowResponse>>) {
        when (apiResponse.status) {
            Status.SUCCESS -> {
                viewModel.userUpdated.value = false
                binding.swipeContainer.setRefreshing(false)
                // A SUCCESS with null data stops the spinner but leaves the list as it was.
                if (apiResponse.data != null) {
                    Log.v("LiveEpisode", "--------" + apiResponse.data)
                    liveShows = apiResponse.data as List<LiveShowResponse>
                    // Pairs the new shows with whatever sections were cached last.
                    updateContent(liveShows, sections)
                }
            }
            Status.LOADING -> {
                viewModel.userUpdated.value = true
                binding.swipeContainer.setRefreshing(true)
            }
            Status.ERROR -> {
                viewModel.userUpdated.value = false
                binding.swipeContainer.setRefreshing(false)
                // The error message is logged and shown for a long toast; the current list stays
                // on screen.
                Analytics.getInstance().logError(apiResponse.message)
                Toast.makeText(requireContext(), apiResponse.message, Toast.LENGTH_LONG).show()
            }
        }
    }


    private fun onRandomName(generateResponse: Resource<RandomNameResponse>) {
        when (generateResponse.status) {
            // Success clears the progress indicator only; nothing on screen changes.
            Status.SUCCESS -> {
                viewModel.userUpdated.value = false
                val response = generateResponse.data
            }
            Status.LOADING -> {
                viewModel.userUpdated.value = true
            }
            Status.ERROR -> {
                viewModel.userUpdated.value = false
                Analytics.getInstance().logWarning(generateResponse.message)
                Toast.makeText(requireContext(), generateResponse.message, Toast.LENGTH_LONG)
                    .show()
            }
        }
    }


    private fun onSections(sectionList: List<Section>?) {
        if (sectionList != null) {
            // A null list keeps the earlier sections, and the screen is not redrawn here, so new
            // sections appear only after the next successful live-show load.
            sections = sectionList
        }
    }


    /**
     * Latest data from each observer, used together by updateContent.
     */
    private var liveShows = emptyList<LiveShowResponse>()

    private var sections = emptyList<Section>()
    /**
     * Opens the live channel for a show if it is on air, otherwise tells the user to wait.
     */
    override fun onLiveItemClick(liveShowItem: LiveShowItem, sectionTitle: String, index: Int) {
        if (NetworkUtils.instance.isConnected) {
            viewModel.userUpdated.value = true
            // The time gap is only logged. beginTime is read as epoch seconds and toMinutes drops
            // the partial minute, so a start 150 seconds ahead logs 2 and a past start logs a
            // negative value.
            val now = Instant.now()
            val startLong = liveShowItem.beginTime
            val startTime = Instant.ofEpochSecond(startLong)
            val duration = Duration.between(now, startTime)
            val seconds = duration.toMinutes()
            AppLogger.log(
                "showLiveAlert: now: " + now + " :: startTime: " + startTime + " :: duration: " + seconds + " :: startLong: " + startLong
            )
            // Tied to the view lifecycle, so the coroutine is cancelled when the view is
            // destroyed; the fetch runs on IO and every UI change switches back to Main.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // A null list, whether from a null response, null data or null channels, only
                // hides the progress indicator.
                val liveChannels: List<ChannelItem>? = viewModel.fetchLiveChannels()?.data?.channels
                if (liveChannels != null) {
                    // The run label lets the empty-list case leave the block early.
                    withContext(Dispatchers.Main)  run@{
                        // An empty channel list means nothing is on air.
                        if (liveChannels.isEmpty()) {
                            viewModel.userUpdated.value = false
                            Snackbar.make(
                                binding.view,
                                "Show is not yet live please wait for a while.",
                                Snackbar.LENGTH_SHORT
                            ).show()
                            return@run
                        }
                        // The show is live when a channel carries its title as its name.
                        val result = liveChannels.any { it.channelName == liveShowItem.title }
                        if (result) {
                            session.trackEvent(
                                ViewContentEvent.build(
                                    liveShowItem.currentSlug,
                                    "live_tab",
                                    sectionTitle,
                                    "live_show",
                                    index,
                                    liveShowItem.title,
                                    liveShowItem.language
                                )
                            )
                            // The event is tracked before navigation; isAdded stops navigation if
                            // the fragment has been detached by the time the fetch returns.
                            viewModel.userUpdated.value = false
                            val action: NavDirections =
                                LiveListFragmentDirections.actionLiveTabFragmentToLiveChannelFragment(liveShowItem)
                            if (isAdded) {
                                NavigationHelper.findNavController(this@LiveListFragment).navigate(action)
                            }
                        } else {
                            // Channels exist but none carries this show's title, so the show is
                            // treated as not yet live.
                            viewModel.userUpdated.value = false
                            Snackbar.make(
                                binding.view,
                                "Show is not yet live please wait for a while.",
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        viewModel.userUpdated.value = false
                    }
                }
            }
        } else {
            // Offline taps never show progress; the observer turns this value into a toast.
            viewModel.errorMessage.value = "Please check your network connection"
        }
    }

    override fun onItemClick(liveShowItem: LiveShowItem, index: Int) {}
    override fun onShare(liveShowItem: LiveShowItem, index: Int) {
        // Share taps always report "others" as the source.
        shareLiveShow(liveShowItem, "others")
    }

    /**
     * Logs and tracks the tap, then opens the player with the episode's slug and its show's slug.
     */
    override fun onEpisodeClick(dashboard: Dashboard, index: Int, sectionSlug: String, sectionTitle: String) {
        AppLogger.log(
            "onEpisodeClicked: " + dashboard.title + " :: " + index + " :: " + dashboard.hashCode() + " :: " + dashboard.slug + " :: " + dashboard.showSlug
        )
        session.trackEvent(
            ViewContentEvent.build(
                dashboard.slug,
                "live_tab",
                sectionTitle,
                "live_episode",
                index,
                dashboard.title,
                dashboard.language
            )
        )

        val action = EpisodeDirections.actionGlobalPlayerFragment(dashboard.slug, dashboard.showSlug)
        // Navigation is skipped when the fragment is no longer added.
        if (isAdded) {
            NavigationHelper.findNavController(this@LiveListFragment).navigate(action)
        }
    }

    /**
     * Hands the share sheet its positional arguments: the source goes in twice, and the current
     * slug goes in as an identifier and as a path, so slug abc gives "/abc".
     */
    private fun shareLiveShow(liveShowItem: LiveShowItem, source: String) {
        ShareHelper.share(
            requireActivity(),
            liveShowItem.title, "",
            liveShowItem.featuredImageUrl,
            getString(R.string.share_show_subject),
            getString(R.string.share_live_show, liveShowItem.title),
            "",
            liveShowItem.deepUrl,
            "live_show",
            liveShowItem.currentSlug,
            "in_app_channel_page",
            "basic_sharing",
            source,
            source,
            "/" + liveShowItem.currentSlug,
            "", "",
            "live_tab",
            "share_live_show",
            liveShowItem.language,
            "live_shortUrl",
            liveShowItem.currentSlug,
            ""
        )
    }

    /**
     * true means there is content: the list is shown and the empty container is hidden; false does
     * the reverse.
     */
    private fun toggleEmptyState(isOn: Boolean) {
        if (isOn) {
            makeGone(binding.emptyContainer)
            makeVisible(binding.rvChannelList)
        } else {
            makeGone(binding.rvChannelList)
            makeVisible(binding.emptyContainer)
        }
    }

    /**
     * Shows the empty state only when both lists are empty; no live shows but two sections still
     * shows the list.
     */
    private fun updateContent(
        liveShows: List<LiveShowResponse>,
        sections: List<Section>
    ) {
        if (liveShows.isEmpty() && sections.isEmpty()) {
            // The controller's data is not cleared here, so the hidden list still holds the
            // previous rows.
            toggleEmptyState(false)
        } else {
            toggleEmptyState(true)
            apiController.setData(liveShows, sections)
        }
    }

    /**
     * Implemented by the host activity; setupViews calls refresh each time the view is created.
     */
    interface LiveListListener {
        fun refresh()
    }
}

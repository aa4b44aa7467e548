/*
 * Shows the channel tab: a branded header, search and language buttons, and a three-column grid of
 * channels fed by ChannelViewModel. On view creation it records a screen view, then builds the
 * header and attaches the grid controller, then starts observing. That order means the controller
 * is attached before the first result arrives. Each channel result either fills the grid or shows
 * the empty text. Both outcomes clear the view model's userUpdated flag, and the fragment mirrors
 * that flag in its progress indicator.
 */
package com.jalvenex.ui.dashboard.tab.channel

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import reporting.Analytics
import app.ui.base.BaseFragment
import com.jalvenex.R
import com.jalvenex.data.db.entity.Channel
import app.ui.binding.HomeScreenBinding
import com.jalvenex.ui.channels.ChannelsFragmentDirections
import app.navigation.LanguageDialogFragmentDirections
import app.navigation.SearchFragmentDirections
import analytics.events.ScreenViewEventBuilder
import androidx.navigation.fragment.findNavController
import extensions.loadBackground
import app.image.loadImage
import app.image.loadSvg
import logging.AppLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.Resource
import resource.Resource.Status.ERROR
import resource.Resource.Status.LOADING
import resource.Resource.Status.SUCCESS
import app.viewbinding.viewBinding

class ChannelTabFragment :
    BaseFragment(R.layout.fragment_channel_tab), ChannelGridController.ChannelClickCallbacks {

    val binding by viewBinding(HomeScreenBinding::bind)
    private val viewModel: ChannelViewModel by viewModel()
    /**
     * Lazy, so that setupHeader and setChannelData work on the same controller instance.
     */
    private val controller by lazy {
        ChannelGridController(this)
    }

    /**
     * Opens the channels screen for the tapped channel, passing only its slug.
     */
    override fun onChannelClick(channel: Channel) {
        findNavController().navigate(ChannelsFragmentDirections.actionChannelsFragment(channel.slug))
    }

    /**
     * LOADING only logs. SUCCESS with null data does nothing, so the grid keeps its last state.
     */
    private val channelsObserver = Observer<Resource<List<Channel>>> { response ->
        when (response.status) {
            SUCCESS -> {
                response.data?.let {
                    AppLogger.d("channels successfully fetched: ${it.size}")
                    showChannels(it)
                }
            }
            LOADING -> AppLogger.d("fetching channels")
            ERROR -> {
                // Clears the flag so the progress indicator is hidden when loading fails, matching
                // what showChannels does on success.
                viewModel.userUpdated.value = false
                Analytics.instance().recordException(response.message)
                AppLogger.e("error in fetching channels: ${response.message}")
            }
        }
    }

    /**
     * setupHeader must run before observeViewModel, because it binds the controller to the
     * recycler that showChannels fills.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        session.trackLocalEvent(ScreenViewEventBuilder.create(SCREEN_CHANNEL))
        analytics.setCurrentScreen(requireActivity(), SCREEN_CHANNEL, null)
        setupHeader()
        setupClickListeners()
        observeViewModel()
    }

    /**
     * A null or empty list hides the grid and shows the empty text. Otherwise the controller
     * rebuilds its models from the list and the grid is shown.
     */
    private fun showChannels(channels: List<Channel>?) {
        if (channels.isNullOrEmpty()) {
            binding.gridRecycler.gone()
            binding.emptyText.visible()
        } else {
            setChannelData(channels)
            binding.gridRecycler.visible()
            binding.emptyText.gone()
        }
        viewModel.userUpdated.value = false
    }

    private fun observeViewModel() {
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // added again when it is recreated.
        viewModel.channels.observe(viewLifecycleOwner, channelsObserver)
        viewModel.userUpdated.observe(viewLifecycleOwner) {
            // true shows the progress indicator and false hides it. INVISIBLE keeps the
            // indicator's layout space.
            progressListener?.setProgressVisibility(if (it) View.VISIBLE else View.INVISIBLE)
        }
    }

    private fun setChannelData(channels: List<Channel>?) {
        controller.setData(channels)
    }

    override fun setupClickListeners() {
        binding.searchButton.setOnClickListener {
            findNavController().navigate(SearchFragmentDirections.actionGlobalSearchFragment())
        }

        binding.languageButton.setOnClickListener {
            findNavController().navigate(LanguageDialogFragmentDirections.actionGlobalLanguageDialogFragment())
        }
    }

    override fun setupHeader() {
        loadImage(binding.logo, prefs.logoUrl)
        // A non-empty decoration URL is loaded as an SVG into a visible view. An empty one hides
        // the view.
        if (prefs.decorationUrl!!.isNotEmpty()) {
            prefs.decorationUrl?.let {
                binding.headerDecoration.visible()
                loadSvg(binding.headerDecoration, it)
            }
        } else {
            binding.headerDecoration.gone()
        }
        loadBackground(binding.backgroundLayout, prefs.backgroundImageUrl)
        // The layout manager and controller.spanCount both use 3 columns. They must match, or the
        // controller's spanSizeLookup will work out span sizes for the wrong column count.
        val layoutManager = GridLayoutManager(requireContext(), 3)
        binding.gridRecycler.setController(controller)
        controller.spanCount = 3
        layoutManager.spanSizeLookup = controller.spanSizeLookup
        binding.gridRecycler.layoutManager = layoutManager
        // Sets the spacing between grid items, in dp.
        binding.gridRecycler.setItemSpacingDp(16)
    }

    companion object {
        /**
         * The same screen name is used for the local session event and for setCurrentScreen.
         */
        private const val SCREEN_CHANNEL: String = "channel_tab"
    }
}

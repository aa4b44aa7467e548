/*
 * Shows a two-page pager for favourites and downloads, with a tab strip whose titles and icons
 * come from two parallel lists read by page position. After the view is inflated, setupViews wires
 * up the pager, the tabs and a page-change callback that records each selected page in the view
 * model. It then opens the tab named in the navigation arguments. The binding exists only between
 * onCreateView and onDestroyView, and onResume refreshes subscriptions when the device is online.
 */
package com.jalvenex.ui.drarerio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.BaseFragment
import com.jalvenex.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.DrareRioBinding
import extensions.loadBackground
import app.drarerio.DrareRioFragmentArgs
import app.drarerio.DrareRioViewModel
import app.drarerio.ShowsPagerAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import analytics.events.ScreenViewEventBuilder
import network.NetworkUtils

class DrareRioFragment : BaseFragment(R.layout.fragment_my_shows) {
    private var _binding: DrareRioBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so all view work must stay inside
     * that window.
     */
    private val binding get() = _binding!!
    private val args: DrareRioFragmentArgs by navArgs()
    private val viewModel: DrareRioViewModel by viewModel()

    /**
     * Must stay the same length as tabIcons, because the pager's page count comes from this list
     * and the mediator reads both lists at the same position.
     */
    private val tabTitles: List<String> = listOf("Favorites", "Downloads")
    private val tabIcons: Array<Int> = arrayOf(
        R.drawable.selection_subscription_icon,
        R.drawable.selection_download_icon
    )

    open fun onSetupComplete() { }
    override fun setupViews() {
        binding.root.loadBackground(prefs.backgroundImageUrl)
        val adapter = ShowsPagerAdapter(requireActivity(), tabTitles.size)
        binding.showsPager.apply {
            this.adapter = adapter
            offscreenPageLimit = 1
        }

        binding.showsTabs.apply {
            tabGravity = TabLayout.GRAVITY_FILL
            TabLayoutMediator(binding.showsTabs, binding.showsPager) { tab, position ->
                tab.text = tabTitles[position]
                tab.setIcon(tabIcons[position])
            }.attach()

            binding.showsPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Keeps the view model in step with swipes and tab taps, and also runs when
                    // setCurrentItem below changes the page.
                    viewModel.setSelectedTab(position)

                }
            })
        }

        // Opens the tab requested through the navigation arguments
        viewModel.setSelectedTab(when (args.activeTabName) {
            // An unrecognised or missing tab name falls back to the first page, index 0.
            getString(R.string.args_active_tab_subscriptions) -> 0
            getString(R.string.args_active_tab_downloads) -> 1
            else -> 0
        })
        // Guards against an index past the tabs the mediator created; for example, index 1 needs
        // at least two tabs.
        if (binding.showsTabs.tabCount > viewModel.getSelectedTab()) {
            binding.showsPager.setCurrentItem(viewModel.getSelectedTab())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        session.trackLocalEvent(ScreenViewEventBuilder.create("my_shows_page"))
        analytics.setCurrentScreen(
            requireActivity(),
            "my_shows_page",
            null
        )
        _binding = DrareRioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        // When offline, the refresh is skipped and the view model keeps whatever it already holds.
        if (NetworkUtils.instance.isConnected) {
            viewModel.fetchSubscription()
        }

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews needs the inflated binding, so it runs here, before the onSetupComplete hook.
        setupViews()
        onSetupComplete()
    }
}

/*
 * Builds the scrolling list for a live dashboard tab from two inputs: stored sections and remote
 * live-show responses, which Epoxy passes to buildModels when setData is called with both.
 * Sections are added first, so they sit above the live content, and each section with entries adds
 * a header followed by one row per entry. A response named "Live Now" then adds a header and a
 * horizontal carousel, and one named "Upcoming Shows" adds a header and vertical rows. Each row
 * carries a nested listener that keeps a reference to the controller and forwards taps to the
 * Callbacks given at construction.
 */
package com.jalvenex.ui.dashboard.tab.live

import android.view.View
import com.jalvenex.data.db.entity.Dashboard
import com.jalvenex.data.db.entity.Section
import com.jalvenex.data.remote.LiveShowItem
import com.jalvenex.data.remote.LiveShowResponse
import com.jalvenex.ui.dashboard.section.live.HeaderLiveItemModel_
import com.jalvenex.ui.dashboard.section.live.LiveItemCarouselModel
import com.jalvenex.ui.dashboard.section.live.LiveItemModel_
import com.jalvenex.ui.dashboard.section.upcoming.HeaderUpcomingItemModel_
import com.jalvenex.ui.dashboard.section.upcoming.UpcomingItemModel_
import com.jalvenex.ui.utils.ViewBindingHolder
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.Typed2EpoxyController

class LiveApiController(private val callbacks: Callbacks) :
    Typed2EpoxyController<List<LiveShowResponse>?, List<Section>?>() {

    /**
     * Receives every tap from the built rows. The position argument is not the same across
     * methods: the live click gets the response's index in the data list, share and upcoming
     * clicks get the position Epoxy passes to onClick, and episode clicks get the section's
     * sequence minus one.
     */
    interface Callbacks {
        fun onItemClick(item: LiveShowItem, position:Int)
        fun onShare(item: LiveShowItem, position:Int)
        fun onEpisodeClick(dashboard: Dashboard, position:Int, sectionName:String, title:String)
        fun onLiveItemClick(liveShowItem: LiveShowItem, type:String, position: Int)
    }

    override fun buildModels(
        data: List<LiveShowResponse>?,
        sections: List<Section>?
    ) {
        // A null or empty section list adds nothing here, and live content is still built below.
        if (!sections.isNullOrEmpty()) {
            sections.forEachIndexed { position, section ->
                val list = section.dashboardList
                if (!list.isNullOrEmpty()) {
                    // The header id joins the section name with its sequence, so two sections with
                    // the same name still get separate ids as long as their sequences differ.
                    HeaderLiveItemModel_()
                        .id(section.sectionName, section.sequence.toLong())
                        .name(section.title)
                        .subTitle("")
                        .addTo(this)

                    // Row ids join the entry slug with the section's index, so one slug can appear
                    // in several sections without an id clash.
                    list.forEach { it ->
                        LiveEpisodeItemModel_()
                            .id(it.slug, position.toLong())
                            .dashboard(it)
                            .clickListener(EpisodeClickListener(position, section, this))
                            .addTo(this)
                    }
                }
            }
        }

        // A null data list adds no live content. Responses are matched only by their exact name,
        // and any other name is skipped.
        data?.forEachIndexed{ parentPosition, response ->
            when (response.name) {
                "Live Now" -> {
                    val list = response.shows
                    if (!list.isNullOrEmpty()) {
                        HeaderLiveItemModel_()
                            .id(response.uniqueSlug)
                            .name(response.name)
                            .subTitle(response.subtitle)
                            .addTo(this)

                        // Carousel item ids pair each show's current slug with its index within
                        // this response.
                        val carouselItems = list.mapIndexed { index, it ->
                            LiveItemModel_()
                                .id(it.currentSlug, index.toLong())
                                .liveShowItem(it)
                                .clickListener(LiveItemClickListener(response, parentPosition, this))
                                .shareClickListener(LiveItemShareListener(response, parentPosition, this))
                        }

                        // Padding is 16dp left and right, 8dp top and bottom, and 10dp between
                        // items. Showing 1.05 views lets a sliver of the next card peek in. The
                        // list is already known to be non-empty here, so three shows give three
                        // models and the addIf condition is true.
                        LiveItemCarouselModel()
                            .id("live_item")
                            .padding(Carousel.Padding.dp(16, 8, 16, 8, 10))
                            .numViewsToShowOnScreen(1.05f)
                            .models(carouselItems)
                            .addIf(carouselItems.isNotEmpty(), this)
                    }
                }
                "Upcoming Shows" -> {
                    val list = response.shows

                    if (!list.isNullOrEmpty()) {
                        HeaderUpcomingItemModel_()
                            .id(response.uniqueSlug)
                            .liveShowResponse(response)
                            .addTo(this)

                        list.forEach {
                            // Upcoming row ids pair the slug with the response's index, not the
                            // item's index.
                            UpcomingItemModel_()
                                .id(it.currentSlug, parentPosition.toLong())
                                .liveShowItem(it)
                                .clickListener(UpcomingItemClickListener(parentPosition, this))
                                .shareClickListener(UpcomingItemShareListener(parentPosition, this))
                                .addTo(this)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Reports the response name, for example "Live Now", as the type, together with the response's
     * index in the data list.
     */
    class LiveItemClickListener(private val response: LiveShowResponse, private val position:Int, private val controller: LiveApiController) :
        OnModelClickListener<LiveItemModel_, ViewBindingHolder> {
        override fun onClick(
            model: LiveItemModel_,
            parentView: ViewBindingHolder,
            clickedView: View,
            viewId: Int
        ) {
            val item = model.liveShowItem
            controller.callbacks.onLiveItemClick(item, response.name, position)
        }
    }

    /**
     * Forwards the tapped show and the position Epoxy passes to onClick.
     */
    class LiveItemShareListener(response: LiveShowResponse, position:Int, private val controller: LiveApiController) :
        OnModelClickListener<LiveItemModel_, ViewBindingHolder> {
        override fun onClick(
            model: LiveItemModel_,
            parentView: ViewBindingHolder,
            clickedView: View,
            itemPosition: Int
        ) {
            val item = model.liveShowItem
            controller.callbacks.onShare(item, itemPosition)
        }
    }

    /**
     * Sends the tapped upcoming show to onItemClick with the position Epoxy supplies.
     */
    class UpcomingItemClickListener(position: Int, private val controller: LiveApiController) :
        OnModelClickListener<UpcomingItemModel_, ViewBindingHolder> {

        override fun onClick(
            model: UpcomingItemModel_,
            parentView: ViewBindingHolder,
            clickedView: View,
            itemPosition: Int
        ) {
            val item = model.liveShowItem
            controller.callbacks.onItemClick(item, itemPosition)
        }
    }

    /**
     * Shares an upcoming show the same way a live show is shared, using onShare.
     */
    class UpcomingItemShareListener(position:Int, private val controller: LiveApiController) :
        OnModelClickListener<UpcomingItemModel_, ViewBindingHolder> {

        override fun onClick(
            model: UpcomingItemModel_,
            parentView: ViewBindingHolder,
            clickedView: View,
            itemPosition: Int
        ) {
            val item = model.liveShowItem
            controller.callbacks.onShare(item, itemPosition)
        }
    }

    /**
     * Keeps the whole section so the callback can receive its name and title along with the tapped
     * entry.
     */
    class EpisodeClickListener(
        position: Int,
        private val section: Section,
        private val controller: LiveApiController
    ) : OnModelClickListener<LiveEpisodeItemModel_, ViewBindingHolder> {

        override fun onClick(
            model: LiveEpisodeItemModel_,
            parentView: ViewBindingHolder,
            clickedView: View,
            viewId: Int
        ) {
            val item = model.dashboard
            // The reported position comes from the section's one-based sequence, not the row
            // index, so a section with sequence 3 reports 2 for every entry in it.
            controller.callbacks.onEpisodeClick(item, section.sequence - 1, section.sectionName, section.title)
        }
    }

}

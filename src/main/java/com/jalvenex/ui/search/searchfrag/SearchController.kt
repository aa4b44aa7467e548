/*
 * Builds the search screen's Epoxy models from a list of search sections, choosing a layout by
 * each section's type id. Category and channel-list sections each produce a header followed by a
 * horizontal carousel of item models; any other section type produces nothing. Each item model
 * carries a click listener that holds its section and this controller, and on click it reports the
 * item with the section's details through the SearchCallbacks passed in at construction.
 */
package com.jalvenex.ui.search.searchfrag

import android.view.View
import com.jalvenex.data.db.entity.SearchItem
import com.jalvenex.data.db.entity.SearchSection
import com.jalvenex.ui.search.section.category.CategoryCarouselModel
import com.jalvenex.ui.search.section.category.SearchCategoryItemModel_
import com.jalvenex.ui.search.section.category.SearchHeaderCategoryItemModel_
import com.jalvenex.ui.search.section.channel.ChannelCarouselModel
import com.jalvenex.ui.search.section.channel.SearchChannelItemModel_
import com.jalvenex.ui.search.section.channel.SearchHeaderChannelItemModel_
import com.jalvenex.ui.utils.ViewBindingHolder
import com.jalvenex.vo.SectionType
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.TypedEpoxyController

class SearchController constructor(private val callbacks: SearchCallbacks) : TypedEpoxyController<List<SearchSection>?>() {

    interface SearchCallbacks {
        fun onCategoryClick(searchItem: SearchItem, position: Int, sectionSlug: String, sectionTitle: String)
        fun onChannelClick(searchItem: SearchItem, position: Int, sectionSlug: String, sectionTitle: String)
    }

    /**
     * Sections are visited in list order, so the screen mirrors the order the caller supplies; a
     * null list adds no models.
     */
    override fun buildModels(items: List<SearchSection>?) {
        items?.forEachIndexed { index, sectionItem ->
            when (SectionType.fromId(sectionItem.sectionId)) {
                SectionType.Category -> {
                    sectionItem.searchItemList?.let {
                        // A category section whose item list is null or empty is skipped entirely,
                        // header included.
                        if (it.isNotEmpty()) {
                            SearchHeaderCategoryItemModel_()
                                    .id(sectionItem.slug, sectionItem.sequence)
                                    .section(sectionItem)
                                    .addIf(it.isNotEmpty(), this)
                            // Each category item gets its own listener bound to this section,
                            // which is how a later click knows the section slug and title.
                            val models = it.map {item ->
                                SearchCategoryItemModel_()
                                        .id(item.slug)
                                        .searchItem(item)
                                        .clickListener(CategoryClickListener(sectionItem, this))
                            }
                            // The carousel shows two and a half items at once, hinting that more
                            // can be scrolled; padding is 16 dp on each side with 10 dp between
                            // items.
                            CategoryCarouselModel()
                                    .id("category", sectionItem.sequence)
                                    .padding(Carousel.Padding.dp(16, 16, 16, 16, 10))
                                    .numViewsToShowOnScreen(2.5f)
                                    .models(models)
                                    .addIf(models.isNotEmpty(), this)
                        }
                    }
                }
                SectionType.ChannelList -> {
                    // The header is added only when the item list is non-null and non-empty, the
                    // elvis turning a null list into false.
                    SearchHeaderChannelItemModel_()
                            .id(sectionItem.slug, sectionItem.sequence)
                            .section(sectionItem)
                            .addIf(sectionItem.searchItemList?.isNotEmpty() ?: false, this)

                    val models = sectionItem.searchItemList.map {item ->
                        SearchChannelItemModel_()
                                .id(item.slug)
                                .searchItem(item)
                                .clickListener(ChannelClickListener(sectionItem, this))
                    }
                    // Channel carousels show 3.2 items per screen width with the same padding as
                    // categories, and use a different id key from the category carousel so the two
                    // never share an id for the same sequence.
                    ChannelCarouselModel()
                            .id("channels", sectionItem.sequence)
                            .padding(Carousel.Padding.dp(16, 16, 16, 16, 10))
                            .numViewsToShowOnScreen(3.2f)
                            .models(models)
                            .addIf(models.isNotEmpty(), this)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Reports position as the section's sequence minus one rather than the clicked item's adapter
     * position: in a section with sequence 3, every item click reports 2.
     */
    private class ChannelClickListener(private val section: SearchSection,
                               private val controller: SearchController) :
            OnModelClickListener<SearchChannelItemModel_, ViewBindingHolder> {
        override fun onClick(
                model: SearchChannelItemModel_,
                holder: ViewBindingHolder,
                view: View,
                position: Int
        ) {
            controller.callbacks.onChannelClick(model.searchItem, section.sequence - 1, section.slug, section.title)
        }
    }

    /**
     * Same as ChannelClickListener but for category items, with the same sequence-minus-one
     * position.
     */
    private class CategoryClickListener(
            private val section: SearchSection,
            private val controller: SearchController
    ) : OnModelClickListener<SearchCategoryItemModel_, ViewBindingHolder> {
        override fun onClick(
                model: SearchCategoryItemModel_,
                holder: ViewBindingHolder,
                view: View,
                position: Int
        ) {
            controller.callbacks.onCategoryClick(model.searchItem, section.sequence - 1, section.slug, section.title)
        }
    }
}

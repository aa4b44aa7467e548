/*
 * Turns each paged episode result into an Epoxy grid item and passes taps on that item back
 * through the Callbacks it was built with.
 */
package com.jalvenex.ui.dashboard.section.lorrino

import com.jalvenex.data.remote.NetworkLorriNoResult
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import app.lorrino.EpisodeItemModel

class EpisodeGridController(private val callbacks: Callbacks) :
    PagingDataEpoxyController<NetworkLorriNoResult>() {

    interface Callbacks {
        fun onEpisodeClick(album: NetworkLorriNoResult, position: Int)
    }

    override fun buildItemModel(
        currentPosition: Int,
        item: NetworkLorriNoResult?,
    ): EpoxyModel<*> {
        // The id joins the position with the item's unique slug, so one slug shown at two
        // positions still gets two distinct ids; the click hands back the model's bound episode
        // and the tapped position.
        return EpisodeItemModel()
            .id(".$currentPosition", item!!.uniqueSlug)
            .episode(item)
            .clickListener { model, _, _, which -> callbacks.onEpisodeClick(model.episode(), which) }
    }
}

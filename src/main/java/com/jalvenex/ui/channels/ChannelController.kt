/*
 * Builds one Epoxy row per channel show from the list handed to setData and routes each row click
 * to the owner's Callbacks. Nothing is built for a null or empty list.
 */
package com.jalvenex.ui.channels

import com.jalvenex.data.remote.NetworkChannelShow
import com.airbnb.epoxy.TypedEpoxyController

class ChannelController(private val callbacks: ChannelController.Callbacks) : TypedEpoxyController<List<NetworkChannelShow>?>() {

    override fun buildModels(shows: List<NetworkChannelShow>?) {

        if (shows?.isNotEmpty() == true) {
            shows.map { show ->
                var channelItemModel_ = ChannelItemModel_()
                // Rows are keyed by uniqueSlug, so when new data arrives, a show with the same
                // slug is matched to its old row.
                channelItemModel_.id(show.uniqueSlug)
                channelItemModel_.channelItem(show)
                // The listener reads the show from the clicked model, not from the loop variable,
                // and passes the adapter position along.
                channelItemModel_.clickListener { model, _, _, position ->
                    callbacks.onChannelClick(model.channelItem, position)
                }

                channelItemModel_.addIf(shows.isNotEmpty(), this)
            }
        }

    }

    interface Callbacks {
        fun onChannelClick(show: NetworkChannelShow, position: Int)
    }
}

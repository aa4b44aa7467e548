/*
 * Turns a list of channels into one grid item per channel, and passes each item click to the
 * callbacks given to the constructor.
 */
package com.jalvenex.ui.dashboard.tab.channel

import com.jalvenex.data.db.entity.Channel
import com.airbnb.epoxy.TypedEpoxyController

class ChannelGridController(private val callbacks: ChannelClickCallbacks) :
    TypedEpoxyController<List<Channel>>() {

    interface ChannelClickCallbacks {
        fun onChannelClick(channel: Channel)
    }

    override fun buildModels(data: List<Channel>?) {
        if (data != null) {
            for (channel in data) {
                // The slug is the item's id, which Epoxy uses to tell items apart between builds,
                // so slugs should be unique in a list. The click returns the channel bound to the
                // clicked model.
                ChannelGridItemModel_()
                    .id(channel.slug)
                    .channel(channel)
                    .clickListener { model, _, _, _ ->
                        callbacks.onChannelClick(model.channel)
                    }
                    .addTo(this)
            }
        }
    }
}

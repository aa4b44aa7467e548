package com.jalvenex.ui.channels

import analytics.events.SubscribeChannelEvent
import analytics.tracker.AnalyticsEvent

/** SubscribeChannelEvent.build under the argument names the channel page passes them by. */
internal object ChannelSubscribeEvent {
    fun build(channelId: String?, channelName: String?, status: Int, pageSource: String?): AnalyticsEvent =
        SubscribeChannelEvent.build(pageSource, channelId, channelName, status)
}

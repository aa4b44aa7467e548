package com.jalvenex.ui.dashboard.tab.live

import analytics.events.ViewContentEvent
import analytics.tracker.AnalyticsEvent

/** ViewContentEvent.build under the argument names the live tab passes them by. */
internal object LiveViewContentEvent {
    fun build(
        contentId: String?,
        type: String?,
        categoryName: String?,
        screenName: String?,
        position: Int,
        title: String?,
        language: String?
    ): AnalyticsEvent = ViewContentEvent.build(contentId, type, categoryName, screenName, position, title, language)
}

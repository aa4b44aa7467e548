/*
 * Builds the "live_comment" analytics event from a PageParams object. Its page source, show id,
 * show name and language are copied into a Bundle, an EventParams and a HashMap, which
 * AnalyticsEvent receives together.
 */
package analytics.events;

import android.os.Bundle;

import java.util.HashMap;
import app.page.PageParams;
import params.EventParams;
import analytics.tracker.AnalyticsEvent;

public final class LiveCommentEvent {
    public static final LiveCommentEvent instance = new LiveCommentEvent();

    private LiveCommentEvent() {
    }

    /**
     * All four values are strings, and nulls returned by the getters stay null in the Bundle and
     * the map.
     */
    public static AnalyticsEvent build(PageParams commentVo) {
        Bundle bundle = new Bundle();
        bundle.putString("page_source", commentVo.getPageSource());
        bundle.putString("show_id", commentVo.getShowId());
        bundle.putString("show_name", commentVo.getShowName());
        // The value from getLanguage goes under the short key "lang", the same key the player
        // builders use.
        bundle.putString("lang", commentVo.getLanguage());

        EventParams params = new EventParams();
        params.add("page_source", commentVo.getPageSource());
        params.add("show_id", commentVo.getShowId());
        params.add("show_name", commentVo.getShowName());
        params.add("lang", commentVo.getLanguage());

        HashMap<String, Object> advertising = new HashMap<>();
        advertising.put("page_source", commentVo.getPageSource());
        advertising.put("show_id", commentVo.getShowId());
        advertising.put("show_name", commentVo.getShowName());
        advertising.put("lang", commentVo.getLanguage());

        return new AnalyticsEvent("live_comment", bundle, params, advertising);
    }
}

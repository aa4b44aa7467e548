/*
 * Builds the "emoji_action" analytics event from five strings supplied by the caller. Each is
 * written under the same key into a Bundle, an EventParams and a HashMap, and all three are handed
 * to AnalyticsEvent.
 */
package analytics.events;

import android.os.Bundle;

import java.util.HashMap;
import params.EventParams;
import analytics.tracker.AnalyticsEvent;

public final class EmojiActionEvent {
    public static final EmojiActionEvent instance = new EmojiActionEvent();

    private EmojiActionEvent() {
    }

    /**
     * Parameter names differ from the keys they feed: uniqueSlug goes under "show_id", title under
     * "show_name", msg under "action_msg" and language under "lang". Nothing is checked, so a null
     * string is stored as null in the Bundle and the map.
     */
    public static AnalyticsEvent build(String uniqueSlug, String pageSource, String title,
                                      String msg, String language) {
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);
        bundle.putString("show_id", uniqueSlug);
        bundle.putString("show_name", title);
        bundle.putString("action_msg", msg);
        bundle.putString("lang", language);

        EventParams params = new EventParams();
        params.add("page_source", pageSource);
        params.add("show_id", uniqueSlug);
        params.add("show_name", title);
        params.add("action_msg", msg);
        params.add("lang", language);

        HashMap<String, Object> advertising = new HashMap<>();
        advertising.put("page_source", pageSource);
        advertising.put("show_id", uniqueSlug);
        advertising.put("show_name", title);
        advertising.put("action_msg", msg);
        advertising.put("lang", language);

        return new AnalyticsEvent("emoji_action", bundle, params, advertising);
    }
}

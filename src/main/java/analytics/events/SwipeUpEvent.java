/*
 * Builds the "swipe_up" analytics event, whose only field is the page source. It is stored under
 * "page_source" in a Bundle, an EventParams and a HashMap, which are given together to
 * AnalyticsEvent.
 */
package analytics.events;

import android.os.Bundle;

import java.util.HashMap;
import params.EventParams;
import analytics.tracker.AnalyticsEvent;

public final class SwipeUpEvent {
    public static final SwipeUpEvent instance = new SwipeUpEvent();

    private SwipeUpEvent() {
    }

    /**
     * A null page source is passed through to the Bundle and the map unchanged.
     */
    public static AnalyticsEvent build(String pageSource) {
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);

        EventParams params = new EventParams();
        params.add("page_source", pageSource);

        HashMap<String, Object> advertising = new HashMap<>();
        advertising.put("page_source", pageSource);

        return new AnalyticsEvent("swipe_up", bundle, params, advertising);
    }
}

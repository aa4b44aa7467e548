/*
 * Builds the "update_profile" analytics event from a page source and an action string. Each is
 * stored under its own key in a Bundle, an EventParams and a HashMap, which are passed together to
 * AnalyticsEvent.
 */
package analytics.events;

import android.os.Bundle;

import java.util.HashMap;
import params.EventParams;
import analytics.tracker.AnalyticsEvent;

public final class UpdateProfileEvent {
    public static final UpdateProfileEvent instance = new UpdateProfileEvent();

    private UpdateProfileEvent() {
    }

    /**
     * Both values are strings, and a null action is stored as null in the Bundle and the map.
     */
    public static AnalyticsEvent build(String pageSource, String action) {
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);
        bundle.putString("action", action);

        EventParams params = new EventParams();
        params.add("page_source", pageSource);
        params.add("action", action);

        HashMap<String, Object> advertising = new HashMap<>();
        advertising.put("page_source", pageSource);
        advertising.put("action", action);

        return new AnalyticsEvent("update_profile", bundle, params, advertising);
    }
}

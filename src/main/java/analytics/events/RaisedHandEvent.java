package analytics.events;

import android.os.Bundle;

import java.util.HashMap;
import params.EventParams;
import analytics.tracker.AnalyticsEvent;

/**
 * Singleton builder for raised_hand. build keeps no state between calls.
 */
public final class RaisedHandEvent {
    public static final RaisedHandEvent instance = new RaisedHandEvent();

    private RaisedHandEvent() {
    }

    /**
     * raisedHandStatus is stored as a boolean: putBoolean in the Bundle, boxed Boolean in the map.
     * id and name are sent as show_id and show_name.
     */
    public static AnalyticsEvent build(String pageSource, boolean raisedHandStatus, String id,
                                      String name, String language) {
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);
        bundle.putBoolean("raised_hand_status", raisedHandStatus);
        bundle.putString("show_id", id);
        bundle.putString("show_name", name);
        bundle.putString("lang", language);

        EventParams params = new EventParams();
        params.add("page_source", pageSource);
        params.add("raised_hand_status", raisedHandStatus);
        params.add("show_id", id);
        params.add("show_name", name);
        params.add("lang", language);

        HashMap<String, Object> advertising = new HashMap<>();
        advertising.put("page_source", pageSource);
        advertising.put("raised_hand_status", raisedHandStatus);
        advertising.put("show_id", id);
        advertising.put("show_name", name);
        advertising.put("lang", language);

        return new AnalyticsEvent("raised_hand", bundle, params, advertising);
    }
}

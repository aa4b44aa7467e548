/*
 * Builds a 'screen_view' AnalyticsEvent that carries only the page source. The value is written
 * under page_source into a Bundle, an EventParams and a HashMap, and all three are passed together
 * to the AnalyticsEvent constructor.
 */
package analytics.events;

import android.os.Bundle;

import java.util.HashMap;

import params.EventParams;
import analytics.tracker.AnalyticsEvent;

public final class ScreenViewEventBuilder {
    public static final ScreenViewEventBuilder INSTANCE = new ScreenViewEventBuilder();

    private ScreenViewEventBuilder() {
    }

    /**
     * Create a 'screen_view' event containing the page source.
     */
    public static AnalyticsEvent create(String pageSource) {
        Bundle firebaseBundle = new Bundle();
        // A null pageSource is stored as is, because Bundle.putString accepts null.
        firebaseBundle.putString("page_source", pageSource);

        EventParams flurryParams = new EventParams();
        flurryParams.put("page_source", pageSource);

        HashMap<String, Object> params = new HashMap<>();
        params.put("page_source", pageSource);

        return new AnalyticsEvent("screen_view", firebaseBundle, flurryParams, params);
    }
}

/*
 * Builds the "top_banner_click" analytics event from a page source and a banner's position, type
 * and id. The banner values go under "banner_"-prefixed keys, and all values are copied into a
 * Bundle, an EventParams and a HashMap for AnalyticsEvent.
 */
package analytics.events;

import android.os.Bundle;

import java.util.HashMap;
import params.EventParams;
import analytics.tracker.AnalyticsEvent;

public final class TopBannerClickEvent {
    public static final TopBannerClickEvent instance = new TopBannerClickEvent();

    private TopBannerClickEvent() {
    }

    public static AnalyticsEvent build(String pageSource, int position,
                                      String type, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);
        // Position is an int, so the Bundle uses putInt and the map boxes it, turning position 2
        // into Integer 2. A reader must use getInt on the Bundle.
        bundle.putInt("banner_position", position);
        bundle.putString("banner_type", type);
        bundle.putString("banner_id", id);

        EventParams params = new EventParams();
        params.add("page_source", pageSource);
        params.add("banner_position", position);
        params.add("banner_type", type);
        params.add("banner_id", id);

        HashMap<String, Object> advertising = new HashMap<>();
        advertising.put("page_source", pageSource);
        advertising.put("banner_position", position);
        advertising.put("banner_type", type);
        advertising.put("banner_id", id);

        return new AnalyticsEvent("top_banner_click", bundle, params, advertising);
    }
}

/*
 * Builds the "lang_preference" analytics event from a page source and a language id. They are
 * stored under "page_source" and "lang_pref" in a Bundle, an EventParams and a HashMap, and the
 * three are passed together to AnalyticsEvent.
 */
package analytics.events;

import android.os.Bundle;

import java.util.HashMap;
import params.EventParams;
import analytics.tracker.AnalyticsEvent;

public final class LanguagePreferenceEvent {
    public static final LanguagePreferenceEvent instance = new LanguagePreferenceEvent();

    private LanguagePreferenceEvent() {
    }

    /**
     * The two string inputs map one to one onto two keys, and null inputs are kept as null in the
     * Bundle and the map.
     */
    public static AnalyticsEvent build(String pageSource, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);
        bundle.putString("lang_pref", id);

        EventParams params = new EventParams();
        params.add("page_source", pageSource);
        params.add("lang_pref", id);

        HashMap<String, Object> advertising = new HashMap<>();
        advertising.put("page_source", pageSource);
        advertising.put("lang_pref", id);

        return new AnalyticsEvent("lang_preference", bundle, params, advertising);
    }
}

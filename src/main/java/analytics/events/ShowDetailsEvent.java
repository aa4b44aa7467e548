package analytics.events;

import android.os.Bundle;

import fg.b_2;
import analytics.tracker.AnalyticsEvent;
import wm.i_2;

import java.util.HashMap;

public final class ShowDetailsEvent {
    public static final ShowDetailsEvent INSTANCE = new ShowDetailsEvent();

    private ShowDetailsEvent() {
    }

    /**
     * sectionNumber is the only non-string value; it is put with putInt and boxed as an Integer in
     * the map.
     */
    public final AnalyticsEvent build(String pageSource, String sectionType,
                                      int sectionNumber, String showName,
                                      String uniqueSlug, String language) {
        i_2.g(pageSource, "pageSource");
        i_2.g(sectionType, "sectionType");
        i_2.g(showName, "showName");
        i_2.g(uniqueSlug, "uniqueSlug");
        i_2.g(language, "language");
        // Six keys, kept identical across the Bundle, eventParams and the map.
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);
        bundle.putString("section_type", sectionType);
        bundle.putInt("section_number", sectionNumber);
        bundle.putString("show_name", showName);
        // uniqueSlug is sent under "show_id", the key other events here use for a show.
        bundle.putString("show_id", uniqueSlug);
        bundle.putString("lang", language);
        b_2 eventParams = new b_2();
        eventParams.a("page_source", pageSource);
        eventParams.a("section_type", sectionType);
        eventParams.a("section_number", sectionNumber);
        eventParams.a("show_name", showName);
        eventParams.a("show_id", uniqueSlug);
        eventParams.a("lang", language);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_source", pageSource);
        map.put("section_type", sectionType);
        map.put("section_number", sectionNumber);
        map.put("show_name", showName);
        map.put("show_id", uniqueSlug);
        map.put("lang", language);
        return new AnalyticsEvent("show_details", bundle, eventParams, map);
    }
}

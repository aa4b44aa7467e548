/*
 * Builds the "view_content" analytics event from a slug, a page source, a section title, type and
 * number, a name and a language. The values are copied under matching keys into a Bundle, an
 * EventParams and a HashMap, which go together to AnalyticsEvent.
 */
package analytics.events;

import android.os.Bundle;

import java.util.HashMap;
import params.EventParams;
import analytics.tracker.AnalyticsEvent;

public final class ViewContentEvent {
    public static final ViewContentEvent instance = new ViewContentEvent();

    private ViewContentEvent() {
    }

    /**
     * Parameter names differ from the keys: uniqueSlug goes under "slug" and name under
     * "content_title".
     */
    public static AnalyticsEvent build(String uniqueSlug, String pageSource, String sectionTitle,
                                      String sectionType, int sectionNumber, String name,
                                      String language) {
        Bundle bundle = new Bundle();
        bundle.putString("slug", uniqueSlug);
        bundle.putString("page_source", pageSource);
        bundle.putString("section_title", sectionTitle);
        bundle.putString("section_type", sectionType);
        // sectionNumber is the only int, so it uses putInt here and is boxed in the map, turning 4
        // into Integer 4.
        bundle.putInt("section_number", sectionNumber);
        bundle.putString("content_title", name);
        bundle.putString("lang", language);

        EventParams params = new EventParams();
        params.add("slug", uniqueSlug);
        params.add("page_source", pageSource);
        params.add("section_title", sectionTitle);
        params.add("section_type", sectionType);
        params.add("section_number", sectionNumber);
        params.add("content_title", name);
        params.add("lang", language);

        HashMap<String, Object> advertising = new HashMap<>();
        advertising.put("slug", uniqueSlug);
        advertising.put("page_source", pageSource);
        advertising.put("section_title", sectionTitle);
        advertising.put("section_type", sectionType);
        advertising.put("section_number", sectionNumber);
        advertising.put("content_title", name);
        advertising.put("lang", language);

        return new AnalyticsEvent("view_content", bundle, params, advertising);
    }
}

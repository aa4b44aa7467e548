/*
 * Builds the "show_details" analytics event from a page source, a section type and number, and
 * show details. build rejects null string arguments. It writes the same six keys into a Bundle, an
 * EventParams and a HashMap, then passes them with the event name to AnalyticsEvent.
 */
package analytics.events;

import android.os.Bundle;

import params.EventParams;
import analytics.tracker.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ShowDetailsEvent {
    public static final ShowDetailsEvent INSTANCE = new ShowDetailsEvent();

    private ShowDetailsEvent() {
    }

    /**
     * sectionNumber is a primitive int, so only the five strings are null-checked.
     */
    public static AnalyticsEvent build(String pageSource, String sectionType,
                                      int sectionNumber, String showName,
                                      String uniqueSlug, String language) {
        Intrinsics.checkNotNullParameter(pageSource, "pageSource");
        Intrinsics.checkNotNullParameter(sectionType, "sectionType");
        Intrinsics.checkNotNullParameter(showName, "showName");
        Intrinsics.checkNotNullParameter(uniqueSlug, "uniqueSlug");
        Intrinsics.checkNotNullParameter(language, "language");
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);
        bundle.putString("section_type", sectionType);
        // sectionNumber is written with putInt; a section number of 3 is stored as int 3 with no
        // range check.
        bundle.putInt("section_number", sectionNumber);
        bundle.putString("show_name", showName);
        // uniqueSlug is reported as "show_id", the key other events use for a show identifier.
        bundle.putString("show_id", uniqueSlug);
        bundle.putString("lang", language);
        EventParams eventParams = new EventParams();
        eventParams.add("page_source", pageSource);
        eventParams.add("section_type", sectionType);
        eventParams.add("section_number", sectionNumber);
        eventParams.add("show_name", showName);
        eventParams.add("show_id", uniqueSlug);
        eventParams.add("lang", language);
        // In the map sectionNumber is boxed to Integer, so 3 becomes Integer 3, while the other
        // five values remain Strings.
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

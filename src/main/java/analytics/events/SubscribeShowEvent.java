/*
 * Builds the "subscribe_show" analytics event from a page source, a show id and name, an int
 * status and a language. build checks the four strings for null, writes the same five keys into a
 * Bundle, an EventParams and a HashMap, and passes them with the event name to AnalyticsEvent.
 */
package analytics.events;

import android.os.Bundle;

import params.EventParams;
import analytics.tracker.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SubscribeShowEvent {
    public static final SubscribeShowEvent INSTANCE = new SubscribeShowEvent();

    private SubscribeShowEvent() {
    }

    /**
     * id and name are reported as "show_id" and "show_name", unlike the channel event's keys.
     * status is primitive and is not null-checked.
     */
    public static AnalyticsEvent build(String pageSource, String id,
                                      String name, int status, String language) {
        Intrinsics.checkNotNullParameter(pageSource, "pageSource");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(language, "language");
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);
        bundle.putString("show_id", id);
        bundle.putString("show_name", name);
        bundle.putString("lang", language);
        // status is put last but, being keyed, its position does not affect lookups; in the map it
        // is boxed to Integer.
        bundle.putInt("status", status);
        EventParams eventParams = new EventParams();
        eventParams.add("page_source", pageSource);
        eventParams.add("show_id", id);
        eventParams.add("show_name", name);
        eventParams.add("lang", language);
        eventParams.add("status", status);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_source", pageSource);
        map.put("show_id", id);
        map.put("show_name", name);
        map.put("lang", language);
        map.put("status", status);
        return new AnalyticsEvent("subscribe_show", bundle, eventParams, map);
    }
}

/*
 * Builds the "broadcast_time" analytics event for a show. build checks the four string arguments
 * for null, then writes the same five keys into a Bundle, an EventParams and a HashMap, and passes
 * them with the event name to AnalyticsEvent.
 */
package analytics.events;

import android.os.Bundle;

import params.EventParams;
import analytics.tracker.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class BroadcastTimeEvent {
    public static final BroadcastTimeEvent INSTANCE = new BroadcastTimeEvent();

    private BroadcastTimeEvent() {
    }

    /**
     * id is stored under "show_id", name under "show_name" and language under "lang". startEnd is
     * a primitive, so it needs no null check and is boxed to Boolean in the map.
     */
    public static AnalyticsEvent build(String pageSource, boolean startEnd,
                                      String id, String name,
                                      String language) {
        Intrinsics.checkNotNullParameter(pageSource, "pageSource");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(language, "language");
        // The three containers must keep identical keys, so a new field has to be added to all of
        // them.
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);
        bundle.putBoolean("start_end", startEnd);
        bundle.putString("show_id", id);
        bundle.putString("show_name", name);
        bundle.putString("lang", language);
        EventParams eventParams = new EventParams();
        eventParams.add("page_source", pageSource);
        eventParams.add("start_end", startEnd);
        eventParams.add("show_id", id);
        eventParams.add("show_name", name);
        eventParams.add("lang", language);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_source", pageSource);
        map.put("start_end", startEnd);
        map.put("show_id", id);
        map.put("show_name", name);
        map.put("lang", language);
        return new AnalyticsEvent("broadcast_time", bundle, eventParams, map);
    }
}

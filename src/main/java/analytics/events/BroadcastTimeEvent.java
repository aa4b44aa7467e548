package analytics.events;

import android.os.Bundle;

import fg.b_2;
import analytics.tracker.AnalyticsEvent;
import wm.i_2;

import java.util.HashMap;

public final class BroadcastTimeEvent {
    public static final BroadcastTimeEvent INSTANCE = new BroadcastTimeEvent();

    private BroadcastTimeEvent() {
    }

    /**
     * startEnd is one boolean sent as "start_end"; a single event name covers both cases, told
     * apart only by that flag.
     */
    public final AnalyticsEvent build(String pageSource, boolean startEnd,
                                      String id, String name,
                                      String language) {
        i_2.g(pageSource, "pageSource");
        i_2.g(id, "id");
        i_2.g(name, "name");
        i_2.g(language, "language");
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);
        bundle.putBoolean("start_end", startEnd);
        // id and name go out as show_id and show_name, so this event is keyed on a show.
        bundle.putString("show_id", id);
        bundle.putString("show_name", name);
        bundle.putString("lang", language);
        b_2 eventParams = new b_2();
        eventParams.a("page_source", pageSource);
        eventParams.a("start_end", startEnd);
        eventParams.a("show_id", id);
        eventParams.a("show_name", name);
        eventParams.a("lang", language);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_source", pageSource);
        map.put("start_end", startEnd);
        map.put("show_id", id);
        map.put("show_name", name);
        map.put("lang", language);
        return new AnalyticsEvent("broadcast_time", bundle, eventParams, map);
    }
}

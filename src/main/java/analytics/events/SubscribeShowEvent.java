package analytics.events;

import android.os.Bundle;

import fg.b_2;
import analytics.tracker.AnalyticsEvent;
import wm.i_2;

import java.util.HashMap;

public final class SubscribeShowEvent {
    public static final SubscribeShowEvent INSTANCE = new SubscribeShowEvent();

    private SubscribeShowEvent() {
    }

    /**
     * Unlike SubscribeChannelEvent this also sends lang and keys the item as show_id and
     * show_name; status stays an int.
     */
    public final AnalyticsEvent build(String pageSource, String id,
                                      String name, int status, String language) {
        i_2.g(pageSource, "pageSource");
        i_2.g(id, "id");
        i_2.g(name, "name");
        i_2.g(language, "language");
        // Five keys, identical across all three containers.
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);
        bundle.putString("show_id", id);
        bundle.putString("show_name", name);
        bundle.putString("lang", language);
        bundle.putInt("status", status);
        b_2 eventParams = new b_2();
        eventParams.a("page_source", pageSource);
        eventParams.a("show_id", id);
        eventParams.a("show_name", name);
        eventParams.a("lang", language);
        eventParams.a("status", status);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_source", pageSource);
        map.put("show_id", id);
        map.put("show_name", name);
        map.put("lang", language);
        map.put("status", status);
        return new AnalyticsEvent("subscribe_show", bundle, eventParams, map);
    }
}

package analytics.events;

import android.os.Bundle;

import fg.b_2;
import analytics.tracker.AnalyticsEvent;
import wm.i_2;

import java.util.HashMap;

public final class SwipeLeftEvent {
    public static final SwipeLeftEvent INSTANCE = new SwipeLeftEvent();

    private SwipeLeftEvent() {
    }

    /**
     * Only page_source is sent; this differs from SwipeRightEvent in nothing but the "swipe_left"
     * event name.
     */
    public final AnalyticsEvent build(String pageSource) {
        i_2.g(pageSource, "pageSource");
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);
        b_2 eventParams = new b_2();
        eventParams.a("page_source", pageSource);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_source", pageSource);
        return new AnalyticsEvent("swipe_left", bundle, eventParams, map);
    }
}

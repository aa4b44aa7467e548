package analytics.events;

import android.os.Bundle;

import fg.b_2;
import analytics.tracker.AnalyticsEvent;
import wm.i_2;

import java.util.HashMap;

public final class SwipeRightEvent {
    public static final SwipeRightEvent INSTANCE = new SwipeRightEvent();

    private SwipeRightEvent() {
    }

    /**
     * Only page_source is sent; this differs from SwipeLeftEvent in nothing but the "swipe_right"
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
        return new AnalyticsEvent("swipe_right", bundle, eventParams, map);
    }
}

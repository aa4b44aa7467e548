package analytics.events;

import android.os.Bundle;

import fg.b_2;
import analytics.tracker.AnalyticsEvent;
import wm.i_2;

import java.util.HashMap;

public final class AppLaunchEvent {
    public static final AppLaunchEvent INSTANCE = new AppLaunchEvent();

    private AppLaunchEvent() {
    }

    /**
     * Carries only page_source, under the same key in all three containers, with the event name
     * "app_launch".
     */
    public final AnalyticsEvent build(String pageSource) {
        i_2.g(pageSource, "pageSource");
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);
        b_2 eventParams = new b_2();
        eventParams.a("page_source", pageSource);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_source", pageSource);
        return new AnalyticsEvent("app_launch", bundle, eventParams, map);
    }
}

/*
 * Builds the "app_launch" analytics event. Its only parameter is the page source, stored under
 * "page_source" in a Bundle, an EventParams and a HashMap that AnalyticsEvent receives together.
 */
package analytics.events;

import android.os.Bundle;

import params.EventParams;
import analytics.tracker.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class AppLaunchEvent {
    public static final AppLaunchEvent INSTANCE = new AppLaunchEvent();

    private AppLaunchEvent() {
    }

    /**
     * Throws before any container is created if pageSource is null.
     */
    public static AnalyticsEvent build(String pageSource) {
        Intrinsics.checkNotNullParameter(pageSource, "pageSource");
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);
        EventParams eventParams = new EventParams();
        eventParams.add("page_source", pageSource);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_source", pageSource);
        return new AnalyticsEvent("app_launch", bundle, eventParams, map);
    }
}

/*
 * Builds the "swipe_right" analytics event. Its only parameter is the page source, written under
 * "page_source" to a Bundle, an EventParams and a HashMap that go together into AnalyticsEvent.
 */
package analytics.events;

import android.os.Bundle;

import params.EventParams;
import analytics.tracker.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SwipeRightEvent {
    public static final SwipeRightEvent INSTANCE = new SwipeRightEvent();

    private SwipeRightEvent() {
    }

    /**
     * A null pageSource throws before any container is built. Apart from the event name, this
     * method matches the swipe left event.
     */
    public static AnalyticsEvent build(String pageSource) {
        Intrinsics.checkNotNullParameter(pageSource, "pageSource");
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);
        EventParams eventParams = new EventParams();
        eventParams.add("page_source", pageSource);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_source", pageSource);
        return new AnalyticsEvent("swipe_right", bundle, eventParams, map);
    }
}

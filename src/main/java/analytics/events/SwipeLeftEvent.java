/*
 * Builds the "swipe_left" analytics event. Its only parameter is the page source, written under
 * "page_source" to a Bundle, an EventParams and a HashMap that go together into AnalyticsEvent.
 */
package analytics.events;

import android.os.Bundle;

import params.EventParams;
import analytics.tracker.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SwipeLeftEvent {
    public static final SwipeLeftEvent INSTANCE = new SwipeLeftEvent();

    private SwipeLeftEvent() {
    }

    /**
     * A null pageSource throws before any container is built. Apart from the event name, this
     * method matches the swipe right event.
     */
    public static AnalyticsEvent build(String pageSource) {
        Intrinsics.checkNotNullParameter(pageSource, "pageSource");
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);
        EventParams eventParams = new EventParams();
        eventParams.add("page_source", pageSource);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_source", pageSource);
        return new AnalyticsEvent("swipe_left", bundle, eventParams, map);
    }
}

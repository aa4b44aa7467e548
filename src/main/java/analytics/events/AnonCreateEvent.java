/*
 * Builds the "anon_create" analytics event from a page source, a boolean status and an error code.
 * build rejects a null pageSource or errorCode, writes the same three keys into a Bundle, an
 * EventParams and a HashMap, and passes all three with the event name to the AnalyticsEvent
 * constructor.
 */
package analytics.events;

import android.os.Bundle;

import params.EventParams;
import analytics.tracker.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class AnonCreateEvent {
    /**
     * Single shared instance; build is static, so callers never need it to create events.
     */
    public static final AnonCreateEvent INSTANCE = new AnonCreateEvent();

    private AnonCreateEvent() {
    }

    public static AnalyticsEvent build(String pageSource, boolean status,
                                      String errorCode) {
        Intrinsics.checkNotNullParameter(pageSource, "pageSource");
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);
        // status goes in as a primitive boolean here, and is boxed to Boolean in the map.
        bundle.putBoolean("status", status);
        bundle.putString("firebase_error_code", errorCode);
        EventParams eventParams = new EventParams();
        eventParams.add("page_source", pageSource);
        eventParams.add("status", status);
        eventParams.add("firebase_error_code", errorCode);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_source", pageSource);
        map.put("status", status);
        map.put("firebase_error_code", errorCode);
        return new AnalyticsEvent("anon_create", bundle, eventParams, map);
    }
}

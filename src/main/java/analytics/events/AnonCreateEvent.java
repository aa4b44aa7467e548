package analytics.events;

import android.os.Bundle;

import fg.b_2;
import analytics.tracker.AnalyticsEvent;
import wm.i_2;

import java.util.HashMap;

public final class AnonCreateEvent {
    public static final AnonCreateEvent INSTANCE = new AnonCreateEvent();

    private AnonCreateEvent() {
    }

    /**
     * status goes into all three containers as a boolean, not a string, so readers of "status" on
     * this event get true or false.
     */
    public final AnalyticsEvent build(String pageSource, boolean status,
                                      String errorCode) {
        i_2.g(pageSource, "pageSource");
        i_2.g(errorCode, "errorCode");
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);
        bundle.putBoolean("status", status);
        // errorCode is sent under the key "firebase_error_code".
        bundle.putString("firebase_error_code", errorCode);
        b_2 eventParams = new b_2();
        eventParams.a("page_source", pageSource);
        eventParams.a("status", status);
        eventParams.a("firebase_error_code", errorCode);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_source", pageSource);
        map.put("status", status);
        map.put("firebase_error_code", errorCode);
        return new AnalyticsEvent("anon_create", bundle, eventParams, map);
    }
}

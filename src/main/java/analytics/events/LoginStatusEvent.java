/*
 * Builds the "login_status" analytics event from a page source, a login type and an int error
 * code. The values are copied into a Bundle, an EventParams and a HashMap, which are passed
 * together to AnalyticsEvent.
 */
package analytics.events;

import android.os.Bundle;

import java.util.HashMap;
import params.EventParams;
import analytics.tracker.AnalyticsEvent;

public final class LoginStatusEvent {
    public static final LoginStatusEvent instance = new LoginStatusEvent();

    private LoginStatusEvent() {
    }

    public static AnalyticsEvent build(String pageSource, String loginType, int errorCode) {
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);
        // The loginType argument is stored under the key "status", not under a key of its own.
        bundle.putString("status", loginType);
        // The error code is an int, so the Bundle uses putInt and the map boxes it, turning a code
        // of 17 into Integer 17.
        bundle.putInt("firebase_error_code", errorCode);

        EventParams params = new EventParams();
        params.add("page_source", pageSource);
        params.add("status", loginType);
        params.add("firebase_error_code", errorCode);

        HashMap<String, Object> advertising = new HashMap<>();
        advertising.put("page_source", pageSource);
        advertising.put("status", loginType);
        advertising.put("firebase_error_code", errorCode);

        return new AnalyticsEvent("login_status", bundle, params, advertising);
    }
}

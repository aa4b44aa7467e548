/*
 * Builds the "login_cancel" analytics event, whose only field is the page source. It is written
 * under "page_source" into a Bundle, an EventParams and a HashMap, which are handed together to
 * AnalyticsEvent.
 */
package analytics.events;

import android.os.Bundle;

import java.util.HashMap;
import params.EventParams;
import analytics.tracker.AnalyticsEvent;

public final class LoginCancelEvent {
    public static final LoginCancelEvent instance = new LoginCancelEvent();

    private LoginCancelEvent() {
    }

    /**
     * A null page source is stored as null in the Bundle and the map rather than left out.
     */
    public static AnalyticsEvent build(String pageSource) {
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);

        EventParams params = new EventParams();
        params.add("page_source", pageSource);

        HashMap<String, Object> advertising = new HashMap<>();
        advertising.put("page_source", pageSource);

        return new AnalyticsEvent("login_cancel", bundle, params, advertising);
    }
}

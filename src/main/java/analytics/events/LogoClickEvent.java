/*
 * Builds the "logo_click" analytics event with a single app id under "moe_app_id" in a Bundle, an
 * EventParams and a HashMap.
 */
package analytics.events;

import android.os.Bundle;

import java.util.HashMap;
import params.EventParams;
import analytics.tracker.AnalyticsEvent;

public final class LogoClickEvent {
    public static final LogoClickEvent instance = new LogoClickEvent();

    private LogoClickEvent() {
    }

    public static AnalyticsEvent build(String moEngageAppId) {
        // bundleOf builds the Bundle from key-value pairs and picks the put method from each
        // value's runtime type, so a String is stored as if by putString. This is the only builder
        // here that does not call the put methods directly.
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(
                kotlin.TuplesKt.to("moe_app_id", moEngageAppId)
        );

        EventParams params = new EventParams();
        params.add("moe_app_id", moEngageAppId);

        HashMap<String, Object> advertising = new HashMap<>();
        advertising.put("moe_app_id", moEngageAppId);
        return new AnalyticsEvent("logo_click", bundle, params, advertising);
    }
}

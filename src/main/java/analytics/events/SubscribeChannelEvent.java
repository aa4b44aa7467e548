/*
 * Builds the "subscribe_channel" analytics event from a page source, a channel id and name, and an
 * int status. build checks the three strings for null and writes the same four keys into a Bundle,
 * an EventParams and a HashMap, then passes them with the event name to AnalyticsEvent.
 */
package analytics.events;

import android.os.Bundle;

import params.EventParams;
import analytics.tracker.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SubscribeChannelEvent {
    public static final SubscribeChannelEvent INSTANCE = new SubscribeChannelEvent();

    private SubscribeChannelEvent() {
    }

    /**
     * id and name are reported as "channel_id" and "channel_name". status is a primitive int, so
     * no null check applies to it.
     */
    public static AnalyticsEvent build(String pageSource, String id,
                                      String name, int status) {
        Intrinsics.checkNotNullParameter(pageSource, "pageSource");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);
        bundle.putString("channel_id", id);
        bundle.putString("channel_name", name);
        // status is stored with putInt and boxed to Integer in the map; a status of 1 is kept as 1
        // in each.
        bundle.putInt("status", status);
        EventParams eventParams = new EventParams();
        eventParams.add("page_source", pageSource);
        eventParams.add("channel_id", id);
        eventParams.add("channel_name", name);
        eventParams.add("status", status);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_source", pageSource);
        map.put("channel_id", id);
        map.put("channel_name", name);
        map.put("status", status);
        return new AnalyticsEvent("subscribe_channel", bundle, eventParams, map);
    }
}

package analytics.events;

import android.os.Bundle;

import fg.b_2;
import analytics.tracker.AnalyticsEvent;
import wm.i_2;

import java.util.HashMap;

public final class SubscribeChannelEvent {
    public static final SubscribeChannelEvent INSTANCE = new SubscribeChannelEvent();

    private SubscribeChannelEvent() {
    }

    /**
     * status is an int put with putInt, unlike AnonCreateEvent's boolean status; no language is
     * sent.
     */
    public final AnalyticsEvent build(String pageSource, String id,
                                      String name, int status) {
        i_2.g(pageSource, "pageSource");
        i_2.g(id, "id");
        i_2.g(name, "name");
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);
        // Channels use channel_id and channel_name rather than the show_ keys.
        bundle.putString("channel_id", id);
        bundle.putString("channel_name", name);
        bundle.putInt("status", status);
        b_2 eventParams = new b_2();
        eventParams.a("page_source", pageSource);
        eventParams.a("channel_id", id);
        eventParams.a("channel_name", name);
        eventParams.a("status", status);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_source", pageSource);
        map.put("channel_id", id);
        map.put("channel_name", name);
        map.put("status", status);
        return new AnalyticsEvent("subscribe_channel", bundle, eventParams, map);
    }
}

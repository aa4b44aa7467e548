/*
 * Builds the "share_episode" analytics event from a page source, a sharing target and episode and
 * show details. build rejects a null for any of its seven string arguments. It writes the same
 * seven keys into a Bundle, an EventParams and a HashMap, then passes them with the event name to
 * AnalyticsEvent.
 */
package analytics.events;

import android.os.Bundle;

import params.EventParams;
import analytics.tracker.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ShareEpisodeEvent {
    public static final ShareEpisodeEvent INSTANCE = new ShareEpisodeEvent();

    private ShareEpisodeEvent() {
    }

    /**
     * Every parameter is a String, so every value is stored with putString and enters the map as a
     * String.
     */
    public static AnalyticsEvent build(String pageSource, String shareUsing,
                                      String epId, String epTitle,
                                      String epAlbumSlug, String epAlbum,
                                      String language) {
        Intrinsics.checkNotNullParameter(pageSource, "pageSource");
        Intrinsics.checkNotNullParameter(shareUsing, "shareUsing");
        Intrinsics.checkNotNullParameter(epId, "epId");
        Intrinsics.checkNotNullParameter(epTitle, "epTitle");
        Intrinsics.checkNotNullParameter(epAlbumSlug, "epAlbumSlug");
        Intrinsics.checkNotNullParameter(epAlbum, "epAlbum");
        Intrinsics.checkNotNullParameter(language, "language");
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);
        // shareUsing is reported under "on_platform", not under a key derived from its name.
        bundle.putString("on_platform", shareUsing);
        // epTitle goes to "episode_name", epAlbumSlug to "show_id" and epAlbum to "show_name".
        bundle.putString("episode_id", epId);
        bundle.putString("episode_name", epTitle);
        bundle.putString("show_id", epAlbumSlug);
        bundle.putString("show_name", epAlbum);
        bundle.putString("lang", language);
        EventParams eventParams = new EventParams();
        eventParams.add("page_source", pageSource);
        eventParams.add("on_platform", shareUsing);
        eventParams.add("episode_id", epId);
        eventParams.add("episode_name", epTitle);
        eventParams.add("show_id", epAlbumSlug);
        eventParams.add("show_name", epAlbum);
        eventParams.add("lang", language);
        // The map repeats the Bundle's keys and values one for one. A key changed here must also
        // change above, or the containers would disagree.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_source", pageSource);
        map.put("on_platform", shareUsing);
        map.put("episode_id", epId);
        map.put("episode_name", epTitle);
        map.put("show_id", epAlbumSlug);
        map.put("show_name", epAlbum);
        map.put("lang", language);
        // The three containers are handed over together, and build returns a fresh AnalyticsEvent
        // on each call.
        return new AnalyticsEvent("share_episode", bundle, eventParams, map);
    }
}

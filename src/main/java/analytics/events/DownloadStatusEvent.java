/*
 * Builds the "download_status" analytics event from a page source, an int status and episode and
 * show details. build rejects null string arguments, then writes the same seven keys into a
 * Bundle, an EventParams and a HashMap. It passes them with the event name to AnalyticsEvent.
 */
package analytics.events;

import android.os.Bundle;

import params.EventParams;
import analytics.tracker.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class DownloadStatusEvent {
    public static final DownloadStatusEvent INSTANCE = new DownloadStatusEvent();

    private DownloadStatusEvent() {
    }

    /**
     * status is a primitive int and needs no null check. The other six string arguments are all
     * checked.
     */
    public static AnalyticsEvent build(String pageSource, int status, String language,
                                      String epId, String epTitle, String epAlbumSlug,
                                      String epAlbum) {
        Intrinsics.checkNotNullParameter(pageSource, "pageSource");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(epId, "epId");
        Intrinsics.checkNotNullParameter(epTitle, "epTitle");
        Intrinsics.checkNotNullParameter(epAlbumSlug, "epAlbumSlug");
        Intrinsics.checkNotNullParameter(epAlbum, "epAlbum");
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);
        // status is stored with putInt, so any int, including 0 or a negative, passes through
        // unchanged.
        bundle.putInt("status", status);
        bundle.putString("lang", language);
        bundle.putString("episode_id", epId);
        // epTitle is reported as "episode_name", epAlbumSlug as "show_id" and epAlbum as
        // "show_name", the same key mapping the completion rate events use.
        bundle.putString("episode_name", epTitle);
        bundle.putString("show_id", epAlbumSlug);
        bundle.putString("show_name", epAlbum);
        EventParams eventParams = new EventParams();
        eventParams.add("page_source", pageSource);
        eventParams.add("status", status);
        eventParams.add("lang", language);
        eventParams.add("episode_id", epId);
        eventParams.add("episode_name", epTitle);
        eventParams.add("show_id", epAlbumSlug);
        eventParams.add("show_name", epAlbum);
        // In the map status is boxed to Integer, so a status of 2 becomes Integer 2.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_source", pageSource);
        map.put("status", status);
        map.put("lang", language);
        map.put("episode_id", epId);
        map.put("episode_name", epTitle);
        map.put("show_id", epAlbumSlug);
        map.put("show_name", epAlbum);
        return new AnalyticsEvent("download_status", bundle, eventParams, map);
    }
}

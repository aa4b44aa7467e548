package analytics.events;

import android.os.Bundle;

import fg.b_2;
import analytics.tracker.AnalyticsEvent;
import wm.i_2;

import java.util.HashMap;

public final class DownloadStatusEvent {
    public static final DownloadStatusEvent INSTANCE = new DownloadStatusEvent();

    private DownloadStatusEvent() {
    }

    /**
     * status is an int in all three containers; epTitle goes out as episode_name, and epAlbumSlug
     * and epAlbum as show_id and show_name.
     */
    public final AnalyticsEvent build(String pageSource, int status, String language,
                                      String epId, String epTitle, String epAlbumSlug,
                                      String epAlbum) {
        i_2.g(pageSource, "pageSource");
        i_2.g(language, "language");
        i_2.g(epId, "epId");
        i_2.g(epTitle, "epTitle");
        i_2.g(epAlbumSlug, "epAlbumSlug");
        i_2.g(epAlbum, "epAlbum");
        // Same episode key set as ShareEpisodeEvent, with status in place of on_platform.
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);
        bundle.putInt("status", status);
        bundle.putString("lang", language);
        bundle.putString("episode_id", epId);
        bundle.putString("episode_name", epTitle);
        bundle.putString("show_id", epAlbumSlug);
        bundle.putString("show_name", epAlbum);
        b_2 eventParams = new b_2();
        eventParams.a("page_source", pageSource);
        eventParams.a("status", status);
        eventParams.a("lang", language);
        eventParams.a("episode_id", epId);
        eventParams.a("episode_name", epTitle);
        eventParams.a("show_id", epAlbumSlug);
        eventParams.a("show_name", epAlbum);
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

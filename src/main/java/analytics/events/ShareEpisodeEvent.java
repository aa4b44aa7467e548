package analytics.events;

import android.os.Bundle;

import fg.b_2;
import analytics.tracker.AnalyticsEvent;
import wm.i_2;

import java.util.HashMap;

/**
 * Builds the "share_episode" event; the constructor is private, so INSTANCE is the only instance.
 */
public final class ShareEpisodeEvent {
    public static final ShareEpisodeEvent INSTANCE = new ShareEpisodeEvent();

    private ShareEpisodeEvent() {
    }

    public final AnalyticsEvent build(String pageSource, String shareUsing,
                                      String epId, String epTitle,
                                      String epAlbumSlug, String epAlbum,
                                      String language) {
        i_2.g(pageSource, "pageSource");
        i_2.g(shareUsing, "shareUsing");
        i_2.g(epId, "epId");
        i_2.g(epTitle, "epTitle");
        i_2.g(epAlbumSlug, "epAlbumSlug");
        i_2.g(epAlbum, "epAlbum");
        i_2.g(language, "language");
        // The same seven keys go into the Bundle, eventParams and the map, so a key added or
        // renamed must change in all three.
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);
        // The wire key is "on_platform" though the argument is shareUsing; epAlbumSlug and epAlbum
        // go out as show_id and show_name.
        bundle.putString("on_platform", shareUsing);
        bundle.putString("episode_id", epId);
        bundle.putString("episode_name", epTitle);
        bundle.putString("show_id", epAlbumSlug);
        bundle.putString("show_name", epAlbum);
        bundle.putString("lang", language);
        b_2 eventParams = new b_2();
        eventParams.a("page_source", pageSource);
        eventParams.a("on_platform", shareUsing);
        eventParams.a("episode_id", epId);
        eventParams.a("episode_name", epTitle);
        eventParams.a("show_id", epAlbumSlug);
        eventParams.a("show_name", epAlbum);
        eventParams.a("lang", language);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_source", pageSource);
        map.put("on_platform", shareUsing);
        map.put("episode_id", epId);
        map.put("episode_name", epTitle);
        map.put("show_id", epAlbumSlug);
        map.put("show_name", epAlbum);
        map.put("lang", language);
        return new AnalyticsEvent("share_episode", bundle, eventParams, map);
    }
}

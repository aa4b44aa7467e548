package analytics.events;

import android.os.Bundle;

import com.jalvenex.player.PlayerModels;
import fg.b_2;
import analytics.tracker.AnalyticsEvent;
import wm.i_2;

import java.util.HashMap;

public final class DeleteDownloadEvent {

    public static final DeleteDownloadEvent INSTANCE = new DeleteDownloadEvent();

    private DeleteDownloadEvent() {
    }

    /**
     * Mirrors DownloadStartEvent key for key from the same PlayerTrack; only the event name
     * "delete_download" sets it apart.
     */
    public final AnalyticsEvent build(String pageSource, PlayerModels.PlayerTrack ep) {
        i_2.g(pageSource, "pageSource");
        i_2.g(ep, "ep");
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);
        bundle.putString("lang", ep.getLanguage());
        bundle.putString("episode_id", ep.getEpisodeId());
        // The track's title fills episode_name; there is no separate name getter here.
        bundle.putString("episode_name", ep.getTitle());
        bundle.putString("content_length", ep.getContentLength());
        bundle.putString("show_id", ep.getShowId());
        bundle.putString("show_name", ep.getShowName());
        b_2 eventParams = new b_2();
        eventParams.a("page_source", pageSource);
        eventParams.a("lang", ep.getLanguage());
        eventParams.a("episode_id", ep.getEpisodeId());
        eventParams.a("episode_name", ep.getTitle());
        eventParams.a("content_length", ep.getContentLength());
        eventParams.a("show_id", ep.getShowId());
        eventParams.a("show_name", ep.getShowName());

        HashMap<String, Object> map = new HashMap<>();
        map.put("page_source", pageSource);
        map.put("lang", ep.getLanguage());
        map.put("episode_id", ep.getEpisodeId());
        map.put("episode_name", ep.getTitle());
        map.put("content_length", ep.getContentLength());
        map.put("show_id", ep.getShowId());
        map.put("show_name", ep.getShowName());
        return new AnalyticsEvent("delete_download", bundle, eventParams, map);
    }
}

/*
 * Builds the "delete_download" analytics event from a page source and a PlayerModels.PlayerTrack.
 * build checks both arguments for null and reads six track getters. It writes the same seven keys
 * into a Bundle, an EventParams and a HashMap, then hands them with the event name to
 * AnalyticsEvent. Its key set matches the download start event exactly.
 */
package analytics.events;

import android.os.Bundle;

import com.jalvenex.player.PlayerModels;
import params.EventParams;
import analytics.tracker.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class DeleteDownloadEvent {

    public static final DeleteDownloadEvent INSTANCE = new DeleteDownloadEvent();

    private DeleteDownloadEvent() {
    }

    /**
     * Only the arguments themselves are null-checked; the track's getter values go into the
     * containers unchecked.
     */
    public static AnalyticsEvent build(String pageSource, PlayerModels.PlayerTrack ep) {
        Intrinsics.checkNotNullParameter(pageSource, "pageSource");
        Intrinsics.checkNotNullParameter(ep, "ep");
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);
        bundle.putString("lang", ep.getLanguage());
        bundle.putString("episode_id", ep.getEpisodeId());
        // The track's title is reported as "episode_name".
        bundle.putString("episode_name", ep.getTitle());
        // content_length is stored with putString, so the track supplies it as a string.
        bundle.putString("content_length", ep.getContentLength());
        bundle.putString("show_id", ep.getShowId());
        bundle.putString("show_name", ep.getShowName());
        EventParams eventParams = new EventParams();
        eventParams.add("page_source", pageSource);
        eventParams.add("lang", ep.getLanguage());
        eventParams.add("episode_id", ep.getEpisodeId());
        eventParams.add("episode_name", ep.getTitle());
        eventParams.add("content_length", ep.getContentLength());
        eventParams.add("show_id", ep.getShowId());
        eventParams.add("show_name", ep.getShowName());

        // The map reads each getter again rather than reusing the Bundle values, so each getter
        // runs three times per event.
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

package analytics.events;

import android.os.Bundle;

import fg.b_2;
import analytics.tracker.AnalyticsEvent;
import wm.i_2;

import java.util.HashMap;

public final class CompletionRateSecondsEvent {
    public static final CompletionRateSecondsEvent INSTANCE = new CompletionRateSecondsEvent();

    private CompletionRateSecondsEvent() {
    }

    /**
     * Same fields as CompletionRateEvent except that progress is an int count of seconds under
     * "progress_seconds"; it is not range-checked here.
     */
    public final AnalyticsEvent build(String pageSource, int progressSeconds,
                                      String language, String epId,
                                      String epTitle, String epAlbumSlug,
                                      String epAlbum, String contentLength,
                                      String playerTime) {
        // The eight string arguments go to i_2.g with their own names; the primitive
        // progressSeconds does not.
        i_2.g(pageSource, "pageSource");
        i_2.g(language, "language");
        i_2.g(epId, "epId");
        i_2.g(epTitle, "epTitle");
        i_2.g(epAlbumSlug, "epAlbumSlug");
        i_2.g(epAlbum, "epAlbum");
        i_2.g(contentLength, "contentLength");
        i_2.g(playerTime, "playerTime");
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);
        bundle.putInt("progress_seconds", progressSeconds);
        bundle.putString("lang", language);
        bundle.putString("episode_id", epId);
        bundle.putString("episode_name", epTitle);
        bundle.putString("show_id", epAlbumSlug);
        bundle.putString("show_name", epAlbum);
        // contentLength and playerTime stay strings, unchanged from the caller.
        bundle.putString("content_length", contentLength);
        bundle.putString("player_time", playerTime);
        b_2 eventParams = new b_2();
        eventParams.a("page_source", pageSource);
        eventParams.a("progress_seconds", progressSeconds);
        eventParams.a("lang", language);
        eventParams.a("episode_id", epId);
        eventParams.a("episode_name", epTitle);
        eventParams.a("show_id", epAlbumSlug);
        eventParams.a("show_name", epAlbum);
        eventParams.a("content_length", contentLength);
        eventParams.a("player_time", playerTime);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_source", pageSource);
        map.put("progress_seconds", progressSeconds);
        map.put("lang", language);
        map.put("episode_id", epId);
        map.put("episode_name", epTitle);
        map.put("show_id", epAlbumSlug);
        map.put("show_name", epAlbum);
        map.put("content_length", contentLength);
        map.put("player_time", playerTime);
        return new AnalyticsEvent("completion_rate_seconds", bundle, eventParams, map);
    }
}

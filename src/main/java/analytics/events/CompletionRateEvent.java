/*
 * Builds the "completion_rate" analytics event from playback progress as a percent plus episode
 * and show details. build rejects null string arguments, then fills a Bundle, an EventParams and a
 * HashMap with the same nine keys. It passes them with the event name to AnalyticsEvent. It
 * differs from the seconds variant only in the progress key and the event name.
 */
package analytics.events;

import android.os.Bundle;

import params.EventParams;
import analytics.tracker.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class CompletionRateEvent {
    public static final CompletionRateEvent INSTANCE = new CompletionRateEvent();

    private CompletionRateEvent() {
    }

    /**
     * Argument names differ from keys: epTitle becomes "episode_name", epAlbumSlug "show_id" and
     * epAlbum "show_name". contentLength and playerTime travel as strings, not numbers.
     */
    public static AnalyticsEvent build(String pageSource, int progressPercent,
                                      String language, String epId,
                                      String epTitle, String epAlbumSlug,
                                      String epAlbum, String contentLength,
                                      String playerTime) {
        // The eight string arguments go to Intrinsics.checkNotNullParameter with their own names; the primitive
        // progressPercent does not.
        Intrinsics.checkNotNullParameter(pageSource, "pageSource");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(epId, "epId");
        Intrinsics.checkNotNullParameter(epTitle, "epTitle");
        Intrinsics.checkNotNullParameter(epAlbumSlug, "epAlbumSlug");
        Intrinsics.checkNotNullParameter(epAlbum, "epAlbum");
        Intrinsics.checkNotNullParameter(contentLength, "contentLength");
        Intrinsics.checkNotNullParameter(playerTime, "playerTime");
        // progressPercent is stored with putInt, so a value of 75 is read back as the int 75 under
        // "progress_percent"; no range is enforced here.
        Bundle bundle = new Bundle();
        bundle.putString("page_source", pageSource);
        bundle.putInt("progress_percent", progressPercent);
        bundle.putString("lang", language);
        bundle.putString("episode_id", epId);
        bundle.putString("episode_name", epTitle);
        bundle.putString("show_id", epAlbumSlug);
        bundle.putString("show_name", epAlbum);
        bundle.putString("content_length", contentLength);
        bundle.putString("player_time", playerTime);
        EventParams eventParams = new EventParams();
        eventParams.add("page_source", pageSource);
        // The same int is passed to EventParams.add, so all three containers hold the progress
        // under one key.
        eventParams.add("progress_percent", progressPercent);
        eventParams.add("lang", language);
        eventParams.add("episode_id", epId);
        eventParams.add("episode_name", epTitle);
        eventParams.add("show_id", epAlbumSlug);
        eventParams.add("show_name", epAlbum);
        eventParams.add("content_length", contentLength);
        eventParams.add("player_time", playerTime);
        // Map values are Objects, so progressPercent is boxed to Integer; 75 becomes Integer 75
        // alongside the String entries.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_source", pageSource);
        map.put("progress_percent", progressPercent);
        map.put("lang", language);
        map.put("episode_id", epId);
        map.put("episode_name", epTitle);
        map.put("show_id", epAlbumSlug);
        map.put("show_name", epAlbum);
        map.put("content_length", contentLength);
        map.put("player_time", playerTime);
        // The event name ties these parameters together; a key renamed in only one container would
        // leave the three views out of step.
        return new AnalyticsEvent("completion_rate", bundle, eventParams, map);
    }
}

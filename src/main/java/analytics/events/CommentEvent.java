/*
 * Builds the "comment" analytics event from a PageParams, reading its page source, language,
 * episode and show getters. The Bundle and EventParams take each getter's value as returned. The
 * map path checks five of those values for null. A PageParams that lacks one of them therefore
 * throws only after the first two containers are filled, and no event is returned.
 */
package analytics.events;

import android.os.Bundle;

import params.EventParams;
import app.page.PageParams;
import analytics.tracker.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class CommentEvent {
    public static final CommentEvent INSTANCE = new CommentEvent();

    private CommentEvent() {
    }

    /**
     * Each getter is called once per container. So the same field is read three times for one
     * event.
     */
    public static AnalyticsEvent build(PageParams commentVo) {
        Intrinsics.checkNotNullParameter(commentVo, "commentVo");
        Bundle bundle = new Bundle();
        bundle.putString("page_source", commentVo.getPageSource());
        bundle.putString("lang", commentVo.getLanguage());
        bundle.putString("episode_id", commentVo.getEpisodeId());
        bundle.putString("episode_name", commentVo.getEpisodeName());
        bundle.putString("show_id", commentVo.getShowId());
        bundle.putString("show_name", commentVo.getShowName());
        EventParams eventParams = new EventParams();
        eventParams.add("page_source", commentVo.getPageSource());
        eventParams.add("lang", commentVo.getLanguage());
        eventParams.add("episode_id", commentVo.getEpisodeId());
        eventParams.add("episode_name", commentVo.getEpisodeName());
        eventParams.add("show_id", commentVo.getShowId());
        eventParams.add("show_name", commentVo.getShowName());
        HashMap<String, Object> map = new HashMap<>();
        // page_source is the only map value put without a null check.
        map.put("page_source", commentVo.getPageSource());
        // The map values are required; a missing one fails here
        String value = commentVo.getLanguage();
        // If this fails, the remaining puts never run. build then ends by exception instead of
        // returning a partly built event.
        if (value == null) {
            Intrinsics.throwNpe();
        }

        map.put("lang", value);
        // value is reused for each field in turn, so each check applies to the getter read just
        // before it.
        value = commentVo.getEpisodeId();
        if (value == null) {
            Intrinsics.throwNpe();
        }

        map.put("episode_id", value);
        value = commentVo.getEpisodeName();
        if (value == null) {
            Intrinsics.throwNpe();
        }

        map.put("episode_name", value);
        value = commentVo.getShowId();
        if (value == null) {
            Intrinsics.throwNpe();
        }

        map.put("show_id", value);
        value = commentVo.getShowName();
        if (value == null) {
            Intrinsics.throwNpe();
        }

        map.put("show_name", value);
        // On success all five checked fields are non-null in the map, though the Bundle and
        // EventParams were filled before the checks.
        return new AnalyticsEvent("comment", bundle, eventParams, map);
    }
}

/*
 * Builds the "like" analytics event from a like value object. Its seven fields, six strings and an
 * int status, are copied under the same keys into a Bundle, an EventParams and a HashMap, which
 * AnalyticsEvent receives together.
 */
package analytics.events;

import android.os.Bundle;

import java.util.HashMap;
import page.LikeVo;
import params.EventParams;
import analytics.tracker.AnalyticsEvent;

public final class LikeEvent {
    public static final LikeEvent instance = new LikeEvent();

    private LikeEvent() {
    }

    public static AnalyticsEvent build(LikeVo likeVo) {
        Bundle bundle = new Bundle();
        bundle.putString("page_source", likeVo.getPageSource());
        bundle.putString("lang", likeVo.getLang());
        // status is an int, so the Bundle stores it with putInt and a reader must use getInt. The
        // map holds it as a boxed Integer, so a status of 1 becomes Integer 1.
        bundle.putInt("status", likeVo.getStatus());
        bundle.putString("episode_id", likeVo.getEpisodeId());
        bundle.putString("episode_name", likeVo.getEpisodeName());
        bundle.putString("show_id", likeVo.getShowId());
        bundle.putString("show_name", likeVo.getShowName());

        EventParams params = new EventParams();
        params.add("page_source", likeVo.getPageSource());
        params.add("lang", likeVo.getLang());
        params.add("status", likeVo.getStatus());
        params.add("episode_id", likeVo.getEpisodeId());
        params.add("episode_name", likeVo.getEpisodeName());
        params.add("show_id", likeVo.getShowId());
        params.add("show_name", likeVo.getShowName());

        HashMap<String, Object> advertising = new HashMap<>();
        advertising.put("page_source", likeVo.getPageSource());
        advertising.put("lang", likeVo.getLang());
        advertising.put("status", likeVo.getStatus());
        advertising.put("episode_id", likeVo.getEpisodeId());
        advertising.put("episode_name", likeVo.getEpisodeName());
        advertising.put("show_id", likeVo.getShowId());
        advertising.put("show_name", likeVo.getShowName());

        // The containers are passed in the order Bundle, EventParams, map, as in every other
        // builder here.
        return new AnalyticsEvent("like", bundle, params, advertising);
    }
}

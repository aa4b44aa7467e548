/*
 * Builds the "stop" analytics event from a PlayerVo snapshot. build checks playerVo for null,
 * reads twelve of its values, and writes them under the same keys into a Bundle, an EventParams
 * and a HashMap. It passes those with the event name to AnalyticsEvent. Its keys match the speed
 * event's, except that "is_live" replaces "playing_speed".
 */
package analytics.events;

import android.os.Bundle;

import params.EventParams;
import app.page.PlayerVo;
import analytics.tracker.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class StopEvent {
    public static final StopEvent INSTANCE = new StopEvent();

    private StopEvent() {
    }

    /**
     * Only playerVo itself is null-checked; its getter results are stored as returned.
     */
    public static AnalyticsEvent build(PlayerVo playerVo) {
        Intrinsics.checkNotNullParameter(playerVo, "playerVo");
        Bundle bundle = new Bundle();
        bundle.putString("page_source", playerVo.getPageSource());
        bundle.putString("lang", playerVo.getLanguage());
        bundle.putString("content_length", playerVo.getContentLength());
        bundle.putString("player_time", playerVo.getPlayerTime());
        // repeat_status and device_volume are ints while is_muted and is_live are booleans, so
        // each uses the matching typed Bundle put.
        bundle.putInt("repeat_status", playerVo.getRepeatStatus());
        bundle.putBoolean("is_muted", playerVo.isMuted());
        // is_live is the field this event adds over the speed event.
        bundle.putBoolean("is_live", playerVo.isLive());
        bundle.putInt("device_volume", playerVo.getDeviceVolume());
        bundle.putString("episode_id", playerVo.getEpisodeId());
        bundle.putString("episode_name", playerVo.getEpisodeName());
        bundle.putString("show_id", playerVo.getShowId());
        bundle.putString("show_name", playerVo.getShowName());
        // EventParams receives the same twelve keys in the same order as the Bundle.
        EventParams eventParams = new EventParams();
        eventParams.add("page_source", playerVo.getPageSource());
        eventParams.add("lang", playerVo.getLanguage());
        eventParams.add("content_length", playerVo.getContentLength());
        eventParams.add("player_time", playerVo.getPlayerTime());
        eventParams.add("repeat_status", playerVo.getRepeatStatus());
        eventParams.add("is_muted", playerVo.isMuted());
        eventParams.add("is_live", playerVo.isLive());
        eventParams.add("device_volume", playerVo.getDeviceVolume());
        eventParams.add("episode_id", playerVo.getEpisodeId());
        eventParams.add("episode_name", playerVo.getEpisodeName());
        eventParams.add("show_id", playerVo.getShowId());
        eventParams.add("show_name", playerVo.getShowName());
        // The map boxes the int and boolean values; is_live false becomes Boolean false. The
        // string fields stay Strings.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_source", playerVo.getPageSource());
        map.put("lang", playerVo.getLanguage());
        map.put("content_length", playerVo.getContentLength());
        map.put("player_time", playerVo.getPlayerTime());
        map.put("repeat_status", playerVo.getRepeatStatus());
        map.put("is_muted", playerVo.isMuted());
        map.put("is_live", playerVo.isLive());
        map.put("device_volume", playerVo.getDeviceVolume());
        map.put("episode_id", playerVo.getEpisodeId());
        map.put("episode_name", playerVo.getEpisodeName());
        map.put("show_id", playerVo.getShowId());
        map.put("show_name", playerVo.getShowName());
        return new AnalyticsEvent("stop", bundle, eventParams, map);
    }
}

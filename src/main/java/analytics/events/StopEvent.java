package analytics.events;

import android.os.Bundle;

import fg.b_2;
import app.page.PlayerVo;
import analytics.tracker.AnalyticsEvent;
import wm.i_2;

import java.util.HashMap;

public final class StopEvent {
    public static final StopEvent INSTANCE = new StopEvent();

    private StopEvent() {
    }

    /**
     * Same player fields as SpeedEvent without playing_speed, plus is_live as a boolean.
     */
    public final AnalyticsEvent build(PlayerVo playerVo) {
        i_2.g(playerVo, "playerVo");
        // Ints for repeat_status and device_volume, booleans for is_muted and is_live; the rest
        // are strings.
        Bundle bundle = new Bundle();
        bundle.putString("page_source", playerVo.getPageSource());
        bundle.putString("lang", playerVo.getLanguage());
        bundle.putString("content_length", playerVo.getContentLength());
        bundle.putString("player_time", playerVo.getPlayerTime());
        bundle.putInt("repeat_status", playerVo.getRepeatStatus());
        bundle.putBoolean("is_muted", playerVo.isMuted());
        bundle.putBoolean("is_live", playerVo.isLive());
        bundle.putInt("device_volume", playerVo.getDeviceVolume());
        bundle.putString("episode_id", playerVo.getEpisodeId());
        bundle.putString("episode_name", playerVo.getEpisodeName());
        bundle.putString("show_id", playerVo.getShowId());
        bundle.putString("show_name", playerVo.getShowName());
        b_2 eventParams = new b_2();
        eventParams.a("page_source", playerVo.getPageSource());
        eventParams.a("lang", playerVo.getLanguage());
        eventParams.a("content_length", playerVo.getContentLength());
        eventParams.a("player_time", playerVo.getPlayerTime());
        eventParams.a("repeat_status", playerVo.getRepeatStatus());
        eventParams.a("is_muted", playerVo.isMuted());
        eventParams.a("is_live", playerVo.isLive());
        eventParams.a("device_volume", playerVo.getDeviceVolume());
        eventParams.a("episode_id", playerVo.getEpisodeId());
        eventParams.a("episode_name", playerVo.getEpisodeName());
        eventParams.a("show_id", playerVo.getShowId());
        eventParams.a("show_name", playerVo.getShowName());
        // Values are fetched again from playerVo instead of reused from the Bundle, so a new field
        // needs a read in every container.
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
        return new AnalyticsEvent("stop", bundle, eventParams, map);
    }
}

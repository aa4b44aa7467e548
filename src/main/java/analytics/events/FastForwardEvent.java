/*
 * Builds the "fast_forward" analytics event from a player value object. build copies eleven player
 * fields, a mix of strings, ints and a boolean, into a Bundle, an EventParams and a HashMap under
 * matching keys. It then wraps all three in an AnalyticsEvent. Unlike the pause, play and resume
 * builders, it writes no "is_live" field.
 */
package analytics.events;

import android.os.Bundle;

import java.util.HashMap;
import app.page.PlayerVo;
import params.EventParams;
import analytics.tracker.AnalyticsEvent;

public final class FastForwardEvent {
    public static final FastForwardEvent instance = new FastForwardEvent();

    private FastForwardEvent() {
    }

    /**
     * Each getter is called once per container, so playerVo is read three times for every field
     * while the three outputs are filled.
     */
    public static AnalyticsEvent build(PlayerVo playerVo) {
        Bundle bundle = new Bundle();
        bundle.putString("page_source", playerVo.getPageSource());
        bundle.putString("lang", playerVo.getLang());
        bundle.putString("content_length", playerVo.getContentLength());
        bundle.putString("player_time", playerVo.getPlayerTime());
        // repeat_status and device_volume are ints and is_muted is a boolean, so the Bundle uses
        // typed puts for them. A reader must fetch these keys with getInt and getBoolean, because
        // getString on them returns null.
        bundle.putInt("repeat_status", playerVo.getRepeatStatus());
        bundle.putBoolean("is_muted", playerVo.isMuted());
        bundle.putInt("device_volume", playerVo.getDeviceVolume());
        bundle.putString("episode_id", playerVo.getEpisodeId());
        bundle.putString("episode_name", playerVo.getEpisodeName());
        bundle.putString("show_id", playerVo.getShowId());
        bundle.putString("show_name", playerVo.getShowName());

        EventParams params = new EventParams();
        params.add("page_source", playerVo.getPageSource());
        params.add("lang", playerVo.getLang());
        params.add("content_length", playerVo.getContentLength());
        params.add("player_time", playerVo.getPlayerTime());
        params.add("repeat_status", playerVo.getRepeatStatus());
        params.add("is_muted", playerVo.isMuted());
        params.add("device_volume", playerVo.getDeviceVolume());
        params.add("episode_id", playerVo.getEpisodeId());
        params.add("episode_name", playerVo.getEpisodeName());
        params.add("show_id", playerVo.getShowId());
        params.add("show_name", playerVo.getShowName());

        HashMap<String, Object> advertising = new HashMap<>();
        advertising.put("page_source", playerVo.getPageSource());
        advertising.put("lang", playerVo.getLang());
        advertising.put("content_length", playerVo.getContentLength());
        advertising.put("player_time", playerVo.getPlayerTime());
        // The primitives are autoboxed in the map, so a device volume of 7 becomes Integer 7 and a
        // muted player gives Boolean.TRUE.
        advertising.put("repeat_status", playerVo.getRepeatStatus());
        advertising.put("is_muted", playerVo.isMuted());
        advertising.put("device_volume", playerVo.getDeviceVolume());
        advertising.put("episode_id", playerVo.getEpisodeId());
        advertising.put("episode_name", playerVo.getEpisodeName());
        advertising.put("show_id", playerVo.getShowId());
        advertising.put("show_name", playerVo.getShowName());

        // The event name is the only value here that is not taken from playerVo.
        return new AnalyticsEvent("fast_forward", bundle, params, advertising);
    }
}

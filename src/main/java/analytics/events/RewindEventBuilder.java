/*
 * Builds a 'rewind' AnalyticsEvent from one PlayerVo snapshot. It reads the same eleven getters
 * three times and writes each value under the same key into a Bundle, an EventParams and a
 * HashMap. All three containers and the event name then go to the AnalyticsEvent constructor. No
 * state carries over between calls.
 */
package analytics.events;

import android.os.Bundle;

import java.util.HashMap;

import params.EventParams;
import app.page.PlayerVo;
import analytics.tracker.AnalyticsEvent;

/**
 * Stateless singleton that builds a rewind event holding eleven playback fields in each of its
 * three containers. Each container is filled separately, one per analytics destination.
 */
public final class RewindEventBuilder {
    /**
     * Callers do not need this instance to build events, because create is static.
     */
    public static final RewindEventBuilder INSTANCE = new RewindEventBuilder();

    /**
     * The private constructor stops any other instance from being made, so INSTANCE stays the only
     * one.
     */
    private RewindEventBuilder() {
    }

    /**
     * Create a 'rewind' event containing common playback parameters.
     */
    public static AnalyticsEvent create(PlayerVo playerVo) {
        // Build Bundle
        Bundle firebaseBundle = new Bundle();
        // Each getter is called again for every container rather than read once. The three
        // containers hold equal values only if the PlayerVo does not change during this call.
        firebaseBundle.putString("page_source", playerVo.getPageSource());
        firebaseBundle.putString("lang", playerVo.getLang());
        firebaseBundle.putString("content_length", playerVo.getContentLength());
        firebaseBundle.putString("player_time", playerVo.getPlayerTime());
        // repeat_status and device_volume go in as ints and is_muted as a boolean; the other eight
        // values are strings, including content_length.
        firebaseBundle.putInt("repeat_status", playerVo.getRepeatStatus());
        firebaseBundle.putBoolean("is_muted", playerVo.isMuted());
        firebaseBundle.putInt("device_volume", playerVo.getDeviceVolume());
        firebaseBundle.putString("episode_id", playerVo.getEpisodeId());
        firebaseBundle.putString("episode_name", playerVo.getEpisodeName());
        firebaseBundle.putString("show_id", playerVo.getShowId());
        firebaseBundle.putString("show_name", playerVo.getShowName());

        // Build EventParams
        EventParams flurryParams = new EventParams();
        // The keys here must match the Bundle's exactly, so every destination sees the same field
        // names.
        flurryParams.put("page_source", playerVo.getPageSource());
        flurryParams.put("lang", playerVo.getLang());
        flurryParams.put("content_length", playerVo.getContentLength());
        flurryParams.put("player_time", playerVo.getPlayerTime());
        flurryParams.put("repeat_status", playerVo.getRepeatStatus());
        flurryParams.put("is_muted", playerVo.isMuted());
        flurryParams.put("device_volume", playerVo.getDeviceVolume());
        flurryParams.put("episode_id", playerVo.getEpisodeId());
        flurryParams.put("episode_name", playerVo.getEpisodeName());
        flurryParams.put("show_id", playerVo.getShowId());
        flurryParams.put("show_name", playerVo.getShowName());

        // Build Map
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_source", playerVo.getPageSource());
        params.put("lang", playerVo.getLang());
        params.put("content_length", playerVo.getContentLength());
        params.put("player_time", playerVo.getPlayerTime());
        params.put("repeat_status", playerVo.getRepeatStatus());
        params.put("is_muted", playerVo.isMuted());
        params.put("device_volume", playerVo.getDeviceVolume());
        params.put("episode_id", playerVo.getEpisodeId());
        params.put("episode_name", playerVo.getEpisodeName());
        params.put("show_id", playerVo.getShowId());
        params.put("show_name", playerVo.getShowName());

        // The first argument is the event name, followed by the containers in the order Bundle,
        // EventParams, map.
        return new AnalyticsEvent("rewind", firebaseBundle, flurryParams, params);
    }
}

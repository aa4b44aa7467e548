/*
 * Builds the "play" analytics event from a player value object. Twelve fields cover page,
 * language, timing, repeat, mute, live and volume state and the episode and show identity. They
 * are copied under matching keys into a Bundle, an EventParams and a HashMap, and all three go to
 * AnalyticsEvent. The static block also sets up a lazy Koin injection of UserPreferences.
 */
package analytics.events;

import android.os.Bundle;

import java.util.HashMap;
import app.page.PlayerVo;
import params.EventParams;
import app.prefs.UserPreferences;
import analytics.tracker.AnalyticsEvent;

public final class PlayEvent {
    public static final PlayEvent instance = new PlayEvent();
    /**
     * Holds the Koin Lazy, and no lookup happens until getValue is called on it.
     */
    private static final kotlin.Lazy<UserPreferences> session;

    static {
        // The live data instance is created but not stored.
        new androidx.lifecycle.MutableLiveData<>();
        session = org.koin.java.KoinJavaComponent.inject(UserPreferences.class);
    }

    private PlayEvent() {
    }

    /**
     * Uses the same keys in the same order as the pause and resume builders; only the event name
     * passed at the end differs.
     */
    public static AnalyticsEvent build(PlayerVo playerVo) {
        Bundle bundle = new Bundle();
        bundle.putString("page_source", playerVo.getPageSource());
        bundle.putString("lang", playerVo.getLang());
        bundle.putString("content_length", playerVo.getContentLength());
        bundle.putString("player_time", playerVo.getPlayerTime());
        bundle.putInt("repeat_status", playerVo.getRepeatStatus());
        bundle.putBoolean("is_muted", playerVo.isMuted());
        // Booleans and ints use typed Bundle puts, so getString on "is_live", "is_muted",
        // "repeat_status" or "device_volume" returns null.
        bundle.putBoolean("is_live", playerVo.isLive());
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
        params.add("is_live", playerVo.isLive());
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
        advertising.put("repeat_status", playerVo.getRepeatStatus());
        advertising.put("is_muted", playerVo.isMuted());
        // Values are autoboxed in the map, so a live stream puts Boolean.TRUE under "is_live".
        advertising.put("is_live", playerVo.isLive());
        advertising.put("device_volume", playerVo.getDeviceVolume());
        advertising.put("episode_id", playerVo.getEpisodeId());
        advertising.put("episode_name", playerVo.getEpisodeName());
        advertising.put("show_id", playerVo.getShowId());
        advertising.put("show_name", playerVo.getShowName());

        return new AnalyticsEvent("play", bundle, params, advertising);
    }
}

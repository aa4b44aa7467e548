/*
 * Builds the "speed" analytics event from a PlayerVo snapshot and a playback speed string. build
 * checks both arguments for null, then reads eleven player values plus the speed. It writes them
 * under the same twelve keys into a Bundle, an EventParams and a HashMap, and passes all three
 * with the event name to AnalyticsEvent. The stop event reads the same player fields but replaces
 * the speed with a live flag.
 */
package analytics.events;

import android.os.Bundle;

import params.EventParams;
import app.page.PlayerVo;
import analytics.tracker.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SpeedEvent {
    public static final SpeedEvent INSTANCE = new SpeedEvent();

    private SpeedEvent() {
    }

    /**
     * Only playerVo and speedStr are null-checked; the values returned by playerVo's getters go in
     * unchecked.
     */
    public static AnalyticsEvent build(PlayerVo playerVo, String speedStr) {
        Intrinsics.checkNotNullParameter(playerVo, "playerVo");
        Intrinsics.checkNotNullParameter(speedStr, "speedStr");
        Bundle bundle = new Bundle();
        bundle.putString("page_source", playerVo.getPageSource());
        bundle.putString("lang", playerVo.getLanguage());
        // The speed is kept as the caller's string under "playing_speed"; it is not parsed into a
        // number.
        bundle.putString("playing_speed", speedStr);
        bundle.putString("content_length", playerVo.getContentLength());
        bundle.putString("player_time", playerVo.getPlayerTime());
        // repeat_status and device_volume are stored as ints and is_muted as a boolean, so their
        // Bundle types differ from the string fields.
        bundle.putInt("repeat_status", playerVo.getRepeatStatus());
        bundle.putBoolean("is_muted", playerVo.isMuted());
        bundle.putInt("device_volume", playerVo.getDeviceVolume());
        bundle.putString("episode_id", playerVo.getEpisodeId());
        bundle.putString("episode_name", playerVo.getEpisodeName());
        bundle.putString("show_id", playerVo.getShowId());
        bundle.putString("show_name", playerVo.getShowName());
        // Each getter is called again for EventParams and once more for the map, three reads per
        // field for one event.
        EventParams eventParams = new EventParams();
        eventParams.add("page_source", playerVo.getPageSource());
        eventParams.add("lang", playerVo.getLanguage());
        eventParams.add("playing_speed", speedStr);
        eventParams.add("content_length", playerVo.getContentLength());
        eventParams.add("player_time", playerVo.getPlayerTime());
        eventParams.add("repeat_status", playerVo.getRepeatStatus());
        eventParams.add("is_muted", playerVo.isMuted());
        eventParams.add("device_volume", playerVo.getDeviceVolume());
        eventParams.add("episode_id", playerVo.getEpisodeId());
        eventParams.add("episode_name", playerVo.getEpisodeName());
        eventParams.add("show_id", playerVo.getShowId());
        eventParams.add("show_name", playerVo.getShowName());
        // In the map the int and boolean fields are boxed to Integer and Boolean, so a device
        // volume of 7 is stored as Integer 7.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_source", playerVo.getPageSource());
        map.put("lang", playerVo.getLanguage());
        map.put("playing_speed", speedStr);
        map.put("content_length", playerVo.getContentLength());
        map.put("player_time", playerVo.getPlayerTime());
        map.put("repeat_status", playerVo.getRepeatStatus());
        map.put("is_muted", playerVo.isMuted());
        map.put("device_volume", playerVo.getDeviceVolume());
        map.put("episode_id", playerVo.getEpisodeId());
        map.put("episode_name", playerVo.getEpisodeName());
        map.put("show_id", playerVo.getShowId());
        map.put("show_name", playerVo.getShowName());
        return new AnalyticsEvent("speed", bundle, eventParams, map);
    }
}

/*
 * Turns one ad-playback value object into an analytics event named "ad_play". The static build
 * method reads eleven string fields from the value object and the current user's database id. It
 * writes each of them under the same key into a Bundle, an EventParams and a HashMap, then passes
 * all three to AnalyticsEvent. The user id comes through getSession, which resolves
 * UserPreferences lazily from Koin.
 */
package analytics.events;

import android.os.Bundle;

import java.util.HashMap;
import page.AdsPlayerVo;
import params.EventParams;
import app.prefs.UserPreferences;
import analytics.tracker.AnalyticsEvent;

public final class AdPlayEvent {
    public static final AdPlayEvent instance = new AdPlayEvent();
    /**
     * Koin's inject returns a Lazy, so the UserPreferences lookup waits until getSession first
     * calls getValue, and later calls reuse the same resolved object. Koin must be started before
     * the first call to build.
     */
    private static final kotlin.Lazy<UserPreferences> session = org.koin.java.KoinJavaComponent.inject(UserPreferences.class);

    private AdPlayEvent() {
    }

    /**
     * Keys are written in the same order to all three containers. Adding a field means adding it
     * in all three places, or the three outputs will carry different field sets.
     */
    public static AnalyticsEvent build(AdsPlayerVo adsPlayerVo) {
        Bundle bundle = new Bundle();
        bundle.putString("page_source", adsPlayerVo.getPageSource());
        bundle.putString("category_id", adsPlayerVo.getCategoryId());
        bundle.putString("category_name", adsPlayerVo.getCategoryName());
        bundle.putString("content_language", adsPlayerVo.getContentLanguage());
        bundle.putString("episode_id", adsPlayerVo.getEpisodeId());
        bundle.putString("episode_name", adsPlayerVo.getEpisodeName());
        bundle.putString("episode_number", adsPlayerVo.getEpisodeNumber());
        bundle.putString("event_title", adsPlayerVo.getEventTitle());
        bundle.putString("music_player_time", adsPlayerVo.getMusicPlayerTime());
        bundle.putString("show_id", adsPlayerVo.getShowId());
        bundle.putString("show_name", adsPlayerVo.getShowName());
        // The user id is an int, so it goes in with putInt rather than putString. A reader that
        // asks the Bundle for it with getString gets null.
        bundle.putInt("user_id", getSession().getUserDbId());

        EventParams params = new EventParams();
        params.add("page_source", adsPlayerVo.getPageSource());
        params.add("category_id", adsPlayerVo.getCategoryId());
        params.add("category_name", adsPlayerVo.getCategoryName());
        params.add("content_language", adsPlayerVo.getContentLanguage());
        params.add("episode_id", adsPlayerVo.getEpisodeId());
        params.add("episode_name", adsPlayerVo.getEpisodeName());
        params.add("episode_number", adsPlayerVo.getEpisodeNumber());
        params.add("event_title", adsPlayerVo.getEventTitle());
        params.add("music_player_time", adsPlayerVo.getMusicPlayerTime());
        params.add("show_id", adsPlayerVo.getShowId());
        params.add("show_name", adsPlayerVo.getShowName());
        params.add("user_id", getSession().getUserDbId());

        HashMap<String, Object> advertising = new HashMap<>();
        advertising.put("page_source", adsPlayerVo.getPageSource());
        advertising.put("category_id", adsPlayerVo.getCategoryId());
        advertising.put("category_name", adsPlayerVo.getCategoryName());
        advertising.put("content_language", adsPlayerVo.getContentLanguage());
        advertising.put("episode_id", adsPlayerVo.getEpisodeId());
        advertising.put("episode_name", adsPlayerVo.getEpisodeName());
        advertising.put("episode_number", adsPlayerVo.getEpisodeNumber());
        advertising.put("event_title", adsPlayerVo.getEventTitle());
        advertising.put("music_player_time", adsPlayerVo.getMusicPlayerTime());
        advertising.put("show_id", adsPlayerVo.getShowId());
        advertising.put("show_name", adsPlayerVo.getShowName());
        // The id is autoboxed in the map, so a user id of 42 is stored as Integer 42.
        advertising.put("user_id", getSession().getUserDbId());

        return new AnalyticsEvent("ad_play", bundle, params, advertising);
    }

    public static UserPreferences getSession() {
        return (UserPreferences) session.getValue();
    }
}

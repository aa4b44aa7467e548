// Stand-in for the CleverTap SDK's CleverTapAPI (not served here): one instance per process that
// keeps the pushed events, the profile and the location in memory, takes the listeners without
// calling them, and creates notification channels; no data leaves the device.
package com.clevertap.android.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.os.Build;

import com.clevertap.android.sdk.pushnotification.CTPushNotificationListener;
import com.clevertap.android.sdk.pushnotification.amp.CTPushAmpListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CleverTapAPI {
    public enum LogLevel { OFF, INFO, DEBUG, VERBOSE }

    private static CleverTapAPI instance;
    private static LogLevel debugLevel = LogLevel.INFO;

    public final List<Map.Entry<String, Map<String, Object>>> events = new ArrayList<>();
    public final Map<String, Object> profile = new HashMap<>();
    /**
     * A new random ID is made on each process start, unlike the CleverTap SDK, which keeps one ID
     * for an install across launches.
     */
    private final String cleverTapId = "__" + UUID.randomUUID().toString().replace("-", "");
    private Location location;

    public static synchronized CleverTapAPI getDefaultInstance(Context context) {
        // This stub always builds an instance, while the CleverTap SDK gives null when no account
        // credentials are configured.
        if (instance == null) instance = new CleverTapAPI();
        return instance;
    }

    public static LogLevel getDebugLevel() { return debugLevel; }

    public static void setDebugLevel(LogLevel level) { debugLevel = level; }

    public static void createNotificationChannel(Context context, String channelId, CharSequence channelName,
                                                 String channelDescription, int importance, boolean showBadge) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setDescription(channelDescription);
        channel.setShowBadge(showBadge);
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }

    public void pushEvent(String eventName, Map<String, Object> eventActions) {
        events.add(new java.util.AbstractMap.SimpleEntry<>(eventName, new HashMap<>(eventActions)));
    }

    /** Records the click on a push notification whose extras are given; a null bundle records nothing. */
    public void pushNotificationClickedEvent(android.os.Bundle extras) {
        if (extras == null) return;
        Map<String, Object> actions = new HashMap<>();
        for (String key : extras.keySet()) actions.put(key, extras.get(key));
        events.add(new java.util.AbstractMap.SimpleEntry<>("Notification Clicked", actions));
    }

    public void pushProfile(Map<String, Object> profile) { this.profile.putAll(profile); }

    public void onUserLogin(Map<String, Object> profile) {
        this.profile.clear();
        this.profile.putAll(profile);
    }

    public Location getLocation() { return location; }

    public void setLocation(Location location) { this.location = location; }

    /**
     * The flag is ignored, and nothing here reports device network info.
     */
    public void enableDeviceNetworkInfoReporting(boolean value) {}

    public void getCleverTapID(OnInitCleverTapIDListener listener) { listener.onInitCleverTapID(cleverTapId); }

    public void setSyncListener(SyncListener listener) {}

    public void setCTPushNotificationListener(CTPushNotificationListener listener) {}

    public void setCTPushAmpListener(CTPushAmpListener listener) {}
}

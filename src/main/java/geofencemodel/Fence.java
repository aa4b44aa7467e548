/*
 * Holds one geofence as an immutable record, filled by a single constructor call. toString prints
 * only the transition and the geo and request ids, leaving out the centre, radius and timings.
 */
package geofencemodel;

import com.moe.pushlibrary.models.GeoLocation;

/**
 * One geofence from the server: its transition (1 enter, 2 exit, 4 dwell), centre, radius and timings.
 */
public final class Fence {
    public final int transitionType;
    public final GeoLocation location;
    public final float radius;
    public final int expiry;
    public final int loiteringDelay;
    public final int responsiveness;
    public final String geoId;
    public final String campaignId;
    public final String requestId;

    /**
     * Stores each argument as given without checks, so a null location or any radius value passes
     * through unchanged.
     */
    public Fence(int transitionType, GeoLocation location, float radius, int expiry, int loiteringDelay,
                 int responsiveness, String geoId, String campaignId, String requestId) {
        this.transitionType = transitionType;
        this.location = location;
        this.radius = radius;
        this.expiry = expiry;
        this.loiteringDelay = loiteringDelay;
        this.responsiveness = responsiveness;
        this.geoId = geoId;
        this.campaignId = campaignId;
        this.requestId = requestId;
    }

    @Override
    public String toString() {
        return "Fence(transitionType=" + transitionType + ", geoId=" + geoId + ", requestId=" + requestId + ")";
    }
}

/*
 * Whether the server accepted a geofence hit report.
 */
package geofencemodel;

public final class GeofenceHitResponse {
    public final boolean success;

    public GeofenceHitResponse(boolean success) {
        this.success = success;
    }
}

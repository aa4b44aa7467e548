/*
 * Reports a geofence transition: the base request's fields, the current location, the foreground
 * state, the transition, the ids hit and a push id, with its own ParamsBuilder.
 */
package geofencemodel;

import com.moe.pushlibrary.models.GeoLocation;

import core.BaseRequest;
import utils.ParamsBuilder;

public final class GeofenceHitRequest extends BaseRequest {
    public final ParamsBuilder paramsBuilder;
    public final boolean isForeground;
    public final GeoLocation currentLocation;
    /**
     * Unlike Fence's int code, the transition arrives here as text, and geoIds is one string
     * rather than a list.
     */
    public final String transitionType;
    public final String geoIds;
    public final String pushId;

    public GeofenceHitRequest(BaseRequest baseRequest, boolean isForeground, GeoLocation currentLocation,
                              String transitionType, String geoIds, String pushId) {
        super(baseRequest);
        this.paramsBuilder = new ParamsBuilder(baseRequest.defaultParams);
        this.isForeground = isForeground;
        this.currentLocation = currentLocation;
        this.transitionType = transitionType;
        this.geoIds = geoIds;
        this.pushId = pushId;
    }
}

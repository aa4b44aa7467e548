/*
 * Carries a geofence fetch: the fields taken over from the base request, plus the device location
 * and whether the app is in the foreground.
 */
package geofencemodel;

import com.moe.pushlibrary.models.GeoLocation;

import core.BaseRequest;
import utils.ParamsBuilder;

public final class FetchRequest extends BaseRequest {
    public final ParamsBuilder paramsBuilder;
    public final GeoLocation location;
    public final boolean isForeground;

    public FetchRequest(BaseRequest baseRequest, GeoLocation location, boolean isForeground) {
        super(baseRequest);
        // Each request gets its own ParamsBuilder, built from the base request's defaultParams.
        this.paramsBuilder = new ParamsBuilder(baseRequest.defaultParams);
        this.location = location;
        this.isForeground = isForeground;
    }
}

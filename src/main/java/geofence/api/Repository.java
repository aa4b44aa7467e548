package geofence.api;

import geofencemodel.FetchRequest;
import geofencemodel.FetchResponse;
import geofencemodel.GeofenceHitRequest;
import geofencemodel.GeofenceHitResponse;

import org.jetbrains.annotations.NotNull;

public interface Repository {
    /**
     * This method triggers a fetchGeofence network request and returns the response.
     *
     * @param request request containing all parameters to be sent in the request
     * @return object containing the response
     */
    @NotNull
    FetchResponse fetchGeofence3(@NotNull FetchRequest request);

    /**
     * This method triggers a geofenceHit network request and returns the response.
     *
     * @param request request containing all parameters to be sent in the request
     */
    @NotNull
    GeofenceHitResponse geofenceHit3(@NotNull GeofenceHitRequest request);

}

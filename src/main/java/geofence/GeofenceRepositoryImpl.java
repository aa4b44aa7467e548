/*
 * Repository that combines a remote geofence source and a local store behind both interfaces,
 * forwarding each interface call to the matching delegate. fetchGeofence4 and geofenceHit4 add a
 * flow on top. They first require the module, geofence and location-tracking flags to be enabled,
 * then build a request from the locally held SDK instance and send it remotely. For fetches, they
 * also record the sync time and persist any returned fences. Apart from the null-argument checks,
 * both catch and log every exception, so failures on the network path are never thrown to callers.
 */
package geofence;

import geofence.api.Repository;

import com.moe.pushlibrary.models.GeoLocation;

import java.util.List;

import utils.StringUtils;

import org.json.JSONException;

import com.moengage.core.Logger;

import kotlin.jvm.internal.Intrinsics;

import geofencemodel.Fence;
import geofencemodel.FetchRequest;
import geofencemodel.FetchResponse;
import geofencemodel.GeofenceHitRequest;
import geofencemodel.GeofenceHitResponse;

import state.ModuleState;
import sdk.SdkStateHolder;
import core.BaseRequest;
import local.GeofenceLocalRepository;

public final class GeofenceRepositoryImpl implements GeofenceLocalRepository, Repository
{
    /**
     * Fixed prefix for every log line written here.
     */
    private final String logTag;
    private final Repository remoteRepository;
    private final GeofenceLocalRepository localRepository;

    public GeofenceRepositoryImpl(Repository remoteRepository, GeofenceLocalRepository localRepository, com.moengage.core.SdkConfig sdkConfig) {
        Intrinsics.checkNotNullParameter(remoteRepository, "remoteRepository");
        Intrinsics.checkNotNullParameter(localRepository, "localRepository");
        // sdkConfig is checked for null but not kept.
        Intrinsics.checkNotNullParameter(sdkConfig, "sdkConfig");
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
        logTag = "Geofence_1.2.00_LocationRepository2";
    }

    /**
     * FETCH GEOFENCE
     *
     * Fetches the geofences for the given location and saves them locally.
     */
    public final FetchResponse fetchGeofence4(GeoLocation lastKnownLocation, boolean recursiveCall)
            throws JSONException
    {
        Intrinsics.checkNotNullParameter(lastKnownLocation, "lastKnownLocation");
        try
        {
            // if conditions are not satisfied then return
            if (!isModuleEnabled()) {
                Logger.debug(logTag + " fetchGeofence() : Module disabled");
                return new FetchResponse(false, null);
            }

            // build the fetch request
            FetchRequest request = new FetchRequest(
                    getSdkInstance(),
                    lastKnownLocation,
                    recursiveCall
            );

            // start network request
            FetchResponse response = fetchGeofence3(request);

            // logging: response
            Logger.debug(logTag + " fetchGeofence() : Response: " + response);

            // validation - check for processable success and failure responses
            if (!response.success) {
                // Failed responses are returned untouched, so the sync time only advances after a
                // success.
                return response;
            }

            // save fetch lastFetchedTime
            setLastSyncTime(StringUtils.currentTimeMillis());

            // save fetched geofence meta response in the database
            if (response.fences != null && !response.fences.isEmpty())
            {
                saveGeofenceMeta(response.fences);
            }

            return response;
        }
        catch (Exception e)
        {
            // Logging: exception
            Logger.error(logTag + " fetchGeofence() : ", e);
        }

        // Reached only after an exception; returns the same failure shape as the disabled case.
        return new FetchResponse(false, null);
    }

    /**
     * GEOFENCE HIT API
     */

    public final void geofenceHit4(GeoLocation triggeringLocation, String triggerCountryCode, String transitionType,
                                   boolean recursiveCall) {

        Intrinsics.checkNotNullParameter(triggeringLocation, "triggeringLocation");
        Intrinsics.checkNotNullParameter(transitionType, "transitionType");

        try {
            // if conditions are not satisfied then return
            if (!isModuleEnabled()) {
                Logger.debug(logTag + " geofenceHit() : Module disabled");
                return;
            }
            // The request id comes from local storage, triggerCountryCode is passed as given
            // without a null check, and the hit response is discarded.
            GeofenceHitRequest request = new GeofenceHitRequest(
                    getSdkInstance(),
                    recursiveCall,
                    triggeringLocation,
                    transitionType,
                    triggerCountryCode,
                    getRequestId()
            );

            // start network request
            geofenceHit3(request);

        } catch (Exception e) {
            // logging: exception
            Logger.error(logTag + " geofenceHit() : ", e);
        }
    }

    /**
     * All three flags must be true. The SDK instance is fetched from the global holder separately
     * for each of the last two checks, and evaluation stops at the first false flag.
     */
    public final boolean isModuleEnabled() {
        // is the module enabled
        boolean moduleStatus = (getModuleState().isEnabled()
                // is geofence enabled
                && SdkStateHolder.INSTANCE.getSdkInstance().isGeofenceEnabled()
                // is location tracking enabled
                && SdkStateHolder.INSTANCE.getSdkInstance().isLocationTrackingEnabled());

        return moduleStatus;
    }

    /**
     * From here down, each method forwards straight to the local or remote delegate with no
     * caching.
     */
    @Override
    public ModuleState getModuleState() {
        return localRepository.getModuleState();
    }

    @Override
    public FetchResponse fetchGeofence3(FetchRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // The network call goes to the remote delegate; a null request fails before reaching it.
        return remoteRepository.fetchGeofence3(request);
    }

    @Override
    public GeofenceHitResponse geofenceHit3(GeofenceHitRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return remoteRepository.geofenceHit3(request);
    }

    @Override
    public long getLastSyncTime() {
        return localRepository.getLastSyncTime();
    }

    @Override
    public String getRequestId() {
        return localRepository.getRequestId();
    }

    @Override
    public void setLastSyncTime(long timeInMills) {
        localRepository.setLastSyncTime(timeInMills);
    }

    @Override
    public List<String> getGeofenceIds() {
        return localRepository.getGeofenceIds();
    }

    @Override
    public void saveGeofenceMeta(List<? extends Fence> geofences) {
        Intrinsics.checkNotNullParameter(geofences, "geofenceMeta");
        localRepository.saveGeofenceMeta(geofences);
    }

    @Override
    public BaseRequest getSdkInstance() {
        // Supplies the base request data used to build both fetch and hit requests.
        return localRepository.getSdkInstance();
    }
}

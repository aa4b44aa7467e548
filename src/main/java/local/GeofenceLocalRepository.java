package local;

import java.util.List;

import core.BaseRequest;
import geofencemodel.Fence;
import state.ModuleState;

/**
 * What the geofence module keeps on the device: its state, the last sync, the fences and the request
 * every call starts from.
 */
public interface GeofenceLocalRepository {
    ModuleState getModuleState();

    long getLastSyncTime();

    String getRequestId();

    void setLastSyncTime(long timeInMills);

    List<String> getGeofenceIds();

    void saveGeofenceMeta(List<? extends Fence> geofences);

    BaseRequest getSdkInstance();
}

/*
 * Keeps one shared SdkState for the process, built once when the class loads with both geofencing
 * and location tracking on. Callers reach it through INSTANCE.getSdkInstance(), which returns the
 * same object each time.
 */
package sdk;

/**
 * The SDK's features as configured for this app; geofencing and location tracking are on.
 */
public final class SdkStateHolder {
    public static final SdkStateHolder INSTANCE = new SdkStateHolder();

    private final SdkState sdkInstance = new SdkState(true, true);

    private SdkStateHolder() {
    }

    public SdkState getSdkInstance() {
        return sdkInstance;
    }

    public static final class SdkState {
        private final boolean geofenceEnabled;
        private final boolean locationTrackingEnabled;

        /**
         * Package-private, so code outside sdk cannot build a state with other flags.
         */
        SdkState(boolean geofenceEnabled, boolean locationTrackingEnabled) {
            this.geofenceEnabled = geofenceEnabled;
            this.locationTrackingEnabled = locationTrackingEnabled;
        }

        public boolean isGeofenceEnabled() {
            return geofenceEnabled;
        }

        public boolean isLocationTrackingEnabled() {
            return locationTrackingEnabled;
        }
    }
}

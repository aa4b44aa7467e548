// Stand-in for the MoEngage SDK's location model (the SDK is not served by a registry).
package com.moe.pushlibrary.models;

public class GeoLocation {
    public final double latitude;
    public final double longitude;

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

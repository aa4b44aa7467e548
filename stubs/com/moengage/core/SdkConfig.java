// Stand-in for the MoEngage SDK's configuration (the SDK is not served by a registry): one shared instance.
package com.moengage.core;

public final class SdkConfig {
    private static final SdkConfig CONFIG = new SdkConfig();

    private boolean sdkEnabled = true;

    private SdkConfig() {
    }

    public boolean isSdkEnabled() {
        return sdkEnabled;
    }

    public void setSdkEnabled(boolean enabled) {
        sdkEnabled = enabled;
    }

    public static SdkConfig getConfig() {
        return CONFIG;
    }
}

/*
 * Holds the three parts of a device-add body: a JSON object of device information, the SDK
 * metadata and a JSON object of query parameters, all required to be non-null at construction. It
 * is an immutable value with equals, hashCode and toString built from those three fields in that
 * order. Its getters return the stored objects themselves, so a change made through a returned
 * JSONObject is seen by every holder of this payload.
 */
package api.model;

import core.SdkMeta;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceAddPayload {

    @NotNull
    private final JSONObject deviceInfo;
    @NotNull
    private final SdkMeta sdkMeta;
    @NotNull
    private final JSONObject queryParams;

    public DeviceAddPayload(@NotNull JSONObject deviceInfo, @NotNull SdkMeta sdkMeta,
                            @NotNull JSONObject queryParams) {
        super();
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
        Intrinsics.checkNotNullParameter(sdkMeta, "sdkMeta");
        Intrinsics.checkNotNullParameter(queryParams, "queryParams");
        this.deviceInfo = deviceInfo;
        this.sdkMeta = sdkMeta;
        this.queryParams = queryParams;
    }

    @NotNull
    public final JSONObject getDeviceInfo() {
        return this.deviceInfo;
    }

    @NotNull
    public final JSONObject getQueryParams() {
        return this.queryParams;
    }

    @NotNull
    public final SdkMeta getSdkMeta() {
        return this.sdkMeta;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof DeviceAddPayload) {
                DeviceAddPayload that = (DeviceAddPayload) other;
                // org.json's JSONObject does not override equals, so the two JSON fields compare
                // by identity: payloads built from separate but identical JSON objects are not
                // equal.
                if (Intrinsics.areEqual(this.deviceInfo, that.deviceInfo)
                        && Intrinsics.areEqual(this.sdkMeta, that.sdkMeta)
                        && Intrinsics.areEqual(this.queryParams, that.queryParams)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int deviceInfoHash;
        if (this.deviceInfo != null) {
            deviceInfoHash = this.deviceInfo.hashCode();
        } else {
            deviceInfoHash = 0;
        }

        int sdkMetaHash;
        if (this.sdkMeta != null) {
            sdkMetaHash = this.sdkMeta.hashCode();
        } else {
            sdkMetaHash = 0;
        }

        int queryParamsHash;
        if (this.queryParams != null) {
            queryParamsHash = this.queryParams.hashCode();
        } else {
            queryParamsHash = 0;
        }

        // Folds the three hashes left to right with 31, so hashes 1, 2 and 3 give (1*31+2)*31+3 =
        // 1026; the JSON parts contribute identity hashes.
        return (deviceInfoHash * 31 + sdkMetaHash) * 31 + queryParamsHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "DeviceAddPayload(deviceInfo=" + this.deviceInfo + ", sdkMeta=" + this.sdkMeta + ", queryParams=" + this.queryParams + ")";
    }
}

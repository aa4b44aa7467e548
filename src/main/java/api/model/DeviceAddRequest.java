/*
 * Pairs a base request with a request id and a device-add payload, forming the request object for
 * adding a device. The base request goes to the superclass constructor and is also kept privately.
 * This class has no getter for it, so only equals, hashCode and toString read that field; the id
 * and payload are exposed through getters. Equality covers all three fields, so two requests with
 * the same payload but different ids differ.
 */
package api.model;

import core.BaseRequest;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceAddRequest extends BaseRequest {

    @NotNull
    private final BaseRequest baseRequest;
    @NotNull
    private final String requestId;
    @NotNull
    private final DeviceAddPayload deviceAddPayload;

    public final DeviceAddPayload getDeviceAddPayload() {
        return deviceAddPayload;
    }

    public final String getRequestId() {
        return requestId;
    }

    public DeviceAddRequest(@NotNull BaseRequest baseRequest, @NotNull String requestId,
                            @NotNull DeviceAddPayload deviceAddPayload) {
        super(baseRequest);
        Intrinsics.checkNotNullParameter(baseRequest, "baseRequest");
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        Intrinsics.checkNotNullParameter(deviceAddPayload, "deviceAddPayload");
        this.baseRequest = baseRequest;
        this.requestId = requestId;
        this.deviceAddPayload = deviceAddPayload;
    }


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DeviceAddRequest) {
                DeviceAddRequest that = (DeviceAddRequest) other;
                // Each field is compared with its own equals after a null check; the payload
                // comparison in turn inherits the identity comparison of its JSON parts.
                if (Intrinsics.areEqual(this.baseRequest, that.baseRequest)
                        && Intrinsics.areEqual(this.requestId, that.requestId)
                        && Intrinsics.areEqual(this.deviceAddPayload, that.deviceAddPayload)) {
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
        int baseRequestHash;
        if (this.baseRequest != null) {
            baseRequestHash = this.baseRequest.hashCode();
        } else {
            baseRequestHash = 0;
        }

        int requestIdHash;
        if (this.requestId != null) {
            requestIdHash = this.requestId.hashCode();
        } else {
            requestIdHash = 0;
        }

        int payloadHash;
        if (this.deviceAddPayload != null) {
            payloadHash = this.deviceAddPayload.hashCode();
        } else {
            payloadHash = 0;
        }

        // Same 31-based fold as the payload: base, id and payload hashes 2, 0 and 5 give
        // (2*31+0)*31+5 = 1927.
        return (baseRequestHash * 31 + requestIdHash) * 31 + payloadHash;
    }

    @Override
    public String toString() {
        return "DeviceAddRequest(baseRequest=" + this.baseRequest + ", requestId=" + this.requestId + ", deviceAddPayload=" + this.deviceAddPayload + ")";
    }
}

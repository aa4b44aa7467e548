/*
 * Wraps a shared base request together with one flag telling whether encryption is enabled, as an
 * immutable value whose equality, hash and text form cover both. The base request is passed to the
 * superclass constructor and is also kept in its own field, which equals, hashCode and toString
 * read.
 */
package api.model;

import core.BaseRequest;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigApiRequest extends BaseRequest {
    @NotNull
    private final BaseRequest baseRequest;
    private final boolean encryptionEnabled;

    public ConfigApiRequest(@NotNull BaseRequest baseRequest, boolean encryptionEnabled) {
        super(baseRequest);
        Intrinsics.checkNotNullParameter(baseRequest, "baseRequest");
        this.baseRequest = baseRequest;
        this.encryptionEnabled = encryptionEnabled;
    }

    public final BaseRequest getBaseRequest() {
        return this.baseRequest;
    }

    public final boolean isEncryptionEnabled() {
        return this.encryptionEnabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ConfigApiRequest) {
                ConfigApiRequest that = (ConfigApiRequest) other;
                // Two instances match only when their base requests are equal by the base
                // request's own equals, which Intrinsics.areEqual calls after a null check, and
                // their flags agree.
                if (Intrinsics.areEqual(this.baseRequest, that.baseRequest)
                        && this.encryptionEnabled == that.encryptionEnabled) {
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
        int encryptionHash = 0;
        int baseRequestHash;
        if (this.baseRequest != null) {
            baseRequestHash = this.baseRequest.hashCode();
        } else {
            baseRequestHash = 0;
        }

        int encryptionFlag = this.encryptionEnabled ? 1 : 0;
        if (encryptionFlag != 0) {
            encryptionHash = encryptionFlag;
        }

        // Combines the base request hash with 1 or 0 for the flag, so a base hash of 10 gives 311
        // when encryption is on and 310 when it is off.
        return baseRequestHash * 31 + encryptionHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "ConfigApiRequest(baseRequest=" + this.baseRequest + ", isEncryptionEnabled=" + this.encryptionEnabled + ")";
    }
}

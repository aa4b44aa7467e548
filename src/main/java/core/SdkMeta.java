/*
 * Holds the SDK's version code and integration type as an immutable value; equals, hashCode and
 * toString all read both fields, so two instances built from the same pair match in maps and
 * comparisons.
 */
package core;

import java.util.Objects;

/**
 * The SDK's own version and the integration type it was added with, sent with device details.
 */
public final class SdkMeta {
    public final int versionCode;
    public final String integrationType;

    public SdkMeta(int versionCode, String integrationType) {
        this.versionCode = versionCode;
        this.integrationType = integrationType;
    }

    @Override
    public boolean equals(Object other) {
        // A null integration type equals only another null one, because Objects.equals treats two
        // nulls as equal.
        return other instanceof SdkMeta && versionCode == ((SdkMeta) other).versionCode
                && Objects.equals(integrationType, ((SdkMeta) other).integrationType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(versionCode, integrationType);
    }

    @Override
    public String toString() {
        return "SdkMeta(versionCode=" + versionCode + ", integrationType=" + integrationType + ")";
    }
}

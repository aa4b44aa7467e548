/*
 * Holds a batch of report data and its query parameters as two required JSON objects, with
 * value-style equals, hashCode and toString over both.
 */
package api.model;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ReportAddPayload {

    @NotNull
    private final JSONObject batchData;
    @NotNull
    private final JSONObject queryParams;

    /**
     * Both arguments are stored as given, not copied, so later changes the caller makes to either
     * JSONObject show up through the getters and in toString.
     */
    public ReportAddPayload(@NotNull JSONObject batchData, @NotNull JSONObject queryParams) {
        super();
        Intrinsics.checkNotNullParameter(batchData, "batchData");
        Intrinsics.checkNotNullParameter(queryParams, "queryParams");
        this.batchData = batchData;
        this.queryParams = queryParams;
    }

    @NotNull
    public final JSONObject getBatchData() {
        return this.batchData;
    }

    @NotNull
    public final JSONObject getQueryParams() {
        return this.queryParams;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReportAddPayload) {
                ReportAddPayload that = (ReportAddPayload) other;
                // Batch data is compared before query parameters; both use JSONObject's equals,
                // which is identity, so only payloads sharing the same two JSON instances are
                // equal.
                if (Intrinsics.areEqual(this.batchData, that.batchData) && Intrinsics.areEqual(this.queryParams, that.queryParams)) {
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
        int batchDataHash;
        if (this.batchData != null) {
            batchDataHash = this.batchData.hashCode();
        } else {
            batchDataHash = 0;
        }

        int queryParamsHash;
        if (this.queryParams != null) {
            queryParamsHash = this.queryParams.hashCode();
        } else {
            queryParamsHash = 0;
        }

        // Batch hash times 31 plus query hash; for example 4 and 7 give 131.
        return batchDataHash * 31 + queryParamsHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "ReportAddPayload(batchData=" + this.batchData + ", queryParams=" + this.queryParams + ")";
    }
}

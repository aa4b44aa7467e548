/*
 * Carries one report-add call: a base request, a request id, the report payload and a flag
 * choosing whether the request goes to a test server. Like the other request types, it passes the
 * base request to the superclass and keeps its own reference for equals, hashCode and toString.
 * The class does nothing with the flag beyond storing it; callers read it through
 * getShouldSendRequestToTestServer.
 */
package api.model;

import core.BaseRequest;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ReportAddRequest extends BaseRequest {

    @NotNull
    private final BaseRequest baseRequest;
    @NotNull
    private final String requestId;
    @NotNull
    private final ReportAddPayload reportAddPayload;
    private final boolean shouldSendRequestToTestServer;

    /**
     * The id's content is not validated; any non-null string, empty included, is accepted.
     */
    public ReportAddRequest(@NotNull BaseRequest baseRequest, @NotNull String requestId, @NotNull ReportAddPayload reportAddPayload, boolean shouldSendRequestToTestServer) {
        super(baseRequest);
        Intrinsics.checkNotNullParameter(baseRequest, "baseRequest");
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        Intrinsics.checkNotNullParameter(reportAddPayload, "reportAddPayload");
        this.baseRequest = baseRequest;
        this.requestId = requestId;
        this.reportAddPayload = reportAddPayload;
        this.shouldSendRequestToTestServer = shouldSendRequestToTestServer;
    }

    public final ReportAddPayload getReportAddPayload() {
        return reportAddPayload;
    }

    public final String getRequestId() {
        return requestId;
    }

    public final boolean getShouldSendRequestToTestServer() {
        return shouldSendRequestToTestServer;
    }

    @Override
    public boolean equals(@androidx.annotation.Nullable Object other) {
        if (this != other) {
            if (other instanceof ReportAddRequest) {
                ReportAddRequest that = (ReportAddRequest) other;
                // All four parts must match, including the test-server flag, so the same report
                // aimed at the test server and at the regular server counts as two different
                // requests.
                if (Intrinsics.areEqual(this.baseRequest, that.baseRequest) && Intrinsics.areEqual(this.requestId, that.requestId) && Intrinsics.areEqual(this.reportAddPayload, that.reportAddPayload) && this.shouldSendRequestToTestServer == that.shouldSendRequestToTestServer) {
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
        BaseRequest base = this.baseRequest;
        int testServerHash = 0;
        int baseRequestHash;
        if (base != null) {
            baseRequestHash = base.hashCode();
        } else {
            baseRequestHash = 0;
        }

        String id = this.requestId;
        int requestIdHash;
        if (id != null) {
            requestIdHash = id.hashCode();
        } else {
            requestIdHash = 0;
        }

        ReportAddPayload payload = this.reportAddPayload;
        int payloadHash;
        if (payload != null) {
            payloadHash = payload.hashCode();
        } else {
            payloadHash = 0;
        }

        // The flag adds 1 when set and 0 when not, as the last term of the fold.
        int testServerFlag = this.shouldSendRequestToTestServer ? 1 : 0;
        if (testServerFlag != 0) {
            testServerHash = testServerFlag;
        }

        // Four-term fold with 31: hashes 1, 2 and 3 with the flag set give ((1*31+2)*31+3)*31+1 =
        // 31807; int overflow simply wraps.
        return ((baseRequestHash * 31 + requestIdHash) * 31 + payloadHash) * 31 + testServerHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "ReportAddRequest(baseRequest=" + this.baseRequest + ", requestId=" + this.requestId + ", reportAddPayload=" + this.reportAddPayload + ", shouldSendRequestToTestServer=" + this.shouldSendRequestToTestServer + ")";
    }
}

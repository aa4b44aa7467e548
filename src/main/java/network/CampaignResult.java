package network;

import payloads.CampaignPayload;

/**
 * The outcome of a campaign fetch: the status code, the body (or error text), the campaign when one
 * was read, and whether reading the body failed.
 */
public final class CampaignResult {
    public final int responseCode;
    public final String responseBody;
    public final CampaignPayload payload;
    public final boolean isParsingError;

    public CampaignResult(int responseCode, String responseBody) {
        this(responseCode, responseBody, null, false);
    }

    public CampaignResult(int responseCode, String responseBody, CampaignPayload payload) {
        this(responseCode, responseBody, payload, false);
    }

    public CampaignResult(int responseCode, String responseBody, boolean isParsingError) {
        this(responseCode, responseBody, null, isParsingError);
    }

    private CampaignResult(int responseCode, String responseBody, CampaignPayload payload, boolean isParsingError) {
        this.responseCode = responseCode;
        this.responseBody = responseBody;
        this.payload = payload;
        this.isParsingError = isParsingError;
    }
}

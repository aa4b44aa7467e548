package app.inapp;

import network.CampaignRequest;
import network.CampaignResult;
import network.InAppMetaRequest;
import network.InAppMetaResponse;
import network.StatsUploadRequest;
import network.StatsUploadResponse;
import network.TestCampaignResponse;

/**
 * Repository for in-app data operations: campaign fetching, meta retrieval,
 * stats uploading, and test campaign handling.
 */
public interface InAppRepository {

    /**
     * Fetches a campaign for the given request and converts the response into a
     * {@link CampaignResult}.
     */
    CampaignResult fetchCampaign(CampaignRequest request);

    /**
     * Fetches the in-app meta for the given request.
     */
    InAppMetaResponse fetchInAppMeta(InAppMetaRequest inAppMetaRequest);

    /**
     * Uploads a batch of stats events and returns the result.
     */
    StatsUploadResponse uploadStats(StatsUploadRequest request);

    /**
     * Fetches a test campaign and parses the response into a {@link TestCampaignResponse}.
     */
    TestCampaignResponse fetchTestCampaign(CampaignRequest request);

    /**
     * Fetches a campaign for the given request and converts the response into a
     * {@link CampaignResult}.
     */
    CampaignResult fetchCampaignPayload(CampaignRequest request);
}

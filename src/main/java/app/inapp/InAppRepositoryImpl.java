package app.inapp;

import http.HttpResponse;

import network.CampaignRequest;
import network.CampaignResult;
import network.InAppMetaRequest;
import network.InAppMetaResponse;
import network.StatsUploadRequest;
import network.StatsUploadResponse;
import network.TestCampaignResponse;

/**
 * Fetches campaigns, in-app meta, and test campaigns for the in-app module,
 * uploads stats, and returns the parsed responses.
 */
public final class InAppRepositoryImpl implements InAppRepository {

    /**
     * These helpers are created once per repository and shared by every call.
     */
    private final ApiManager requestBuilder = new ApiManager();

    private final ResponseParser responseParser = new ResponseParser();

    private final CampaignResponseConverter responseConverter = new CampaignResponseConverter();

    /**
     * Fetches a campaign for the given request and converts the response into a
     * {@link CampaignResult}.
     */
    @Override
    public CampaignResult fetchCampaign(CampaignRequest request) {
        // This is identical to fetchCampaignPayload, since both use the same request call and the
        // same conversion, so a change to one must be made in both.
        return responseConverter.toCampaignResult(
                requestBuilder.fetchCampaignPayload(request));
    }

    /**
     * Fetches a campaign for the given request and converts the response into a
     * {@link CampaignResult}.
     */
    @Override
    public CampaignResult fetchCampaignPayload(CampaignRequest request) {
        return responseConverter.toCampaignResult(
                requestBuilder.fetchCampaignPayload(request));
    }

    /**
     * Fetches the in-app meta for the given request.
     */
    @Override
    public InAppMetaResponse fetchInAppMeta(InAppMetaRequest inAppMetaRequest) {
        // Unlike campaign fetches, meta, stats and test-campaign responses go straight to
        // ResponseParser without the converter's status-code handling.
        HttpResponse httpResponse = requestBuilder.fetchCampaignMeta(inAppMetaRequest);
        return responseParser.parseSyncInAppMeta(httpResponse);
    }

    /**
     * Uploads a batch of stats events and returns the result.
     */
    @Override
    public StatsUploadResponse uploadStats(StatsUploadRequest request) {
        HttpResponse uploadStatsResponse = requestBuilder.uploadStats(request);
        return responseParser.statsUploadResponse(uploadStatsResponse);
    }

    /**
     * Fetches a test campaign and parses the response into a {@link TestCampaignResponse}.
     */
    @Override
    public TestCampaignResponse fetchTestCampaign(CampaignRequest request) {
        HttpResponse httpResponse = requestBuilder.fetchTestCampaign(request);
        return responseParser.parseTestCampaignResponse(httpResponse);
    }
}

/*
 * Turns campaign JSON into HTML or native payloads, and raw HttpResponses into meta, stats and
 * test-campaign results. The campaign id and content fields are required, so a missing one throws
 * JSONException, while a missing campaign_name becomes an empty string through optString. The meta
 * and test results both go through successBody.
 */
package app.inapp;

import org.json.JSONException;
import org.json.JSONObject;

import http.HttpResponse;
import network.InAppMetaResponse;
import network.StatsUploadResponse;
import network.TestCampaignResponse;
import payloads.HtmlCampaignPayload;
import payloads.NativeCampaignPayload;

/**
 * Reads the in-app server's answers. Only a 200 with a JSON body counts as success.
 */
public class ResponseParser {
    HtmlCampaignPayload htmlCampaignFromJson(JSONObject json) throws JSONException {
        return new HtmlCampaignPayload(json.getString("campaign_id"), json.optString("campaign_name"),
                json.getString("html"));
    }

    /**
     * Self-handled campaigns and campaign responses have the same native shape, so both go through
     * nativeCampaign.
     */
    NativeCampaignPayload selfHandledCampaignFromJson(JSONObject json) throws JSONException {
        return nativeCampaign(json);
    }

    NativeCampaignPayload campaignPayloadFromResponse(JSONObject json) throws JSONException {
        return nativeCampaign(json);
    }

    private NativeCampaignPayload nativeCampaign(JSONObject json) throws JSONException {
        return new NativeCampaignPayload(json.getString("campaign_id"), json.optString("campaign_name"),
                json.getString("template_type"), json.getJSONObject("payload"));
    }

    InAppMetaResponse parseSyncInAppMeta(HttpResponse response) {
        JSONObject body = successBody(response);
        return new InAppMetaResponse(body != null, body);
    }

    StatsUploadResponse statsUploadResponse(HttpResponse response) {
        // The body is not read here, so a 200 with an empty or non-JSON body still reports
        // success.
        return new StatsUploadResponse(response != null && response.responseCode == 200);
    }

    TestCampaignResponse parseTestCampaignResponse(HttpResponse response) {
        JSONObject body = successBody(response);
        return new TestCampaignResponse(body != null, body);
    }

    private JSONObject successBody(HttpResponse response) {
        // Each of these gives null: no response (ApiManager's null on error), a status other than
        // 200, or no body. A body that is not a JSON object also gives null.
        if (response == null || response.responseCode != 200 || response.responseBody == null) {
            return null;
        }
        try {
            return new JSONObject(response.responseBody);
        } catch (JSONException e) {
            return null;
        }
    }
}

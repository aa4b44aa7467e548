/*
 * The outcome of a test campaign call: a success flag and the campaign's JSON.
 */
package network;

import org.json.JSONObject;

public final class TestCampaignResponse {
    public final boolean isSuccess;
    public final JSONObject campaign;

    public TestCampaignResponse(boolean isSuccess, JSONObject campaign) {
        this.isSuccess = isSuccess;
        this.campaign = campaign;
    }
}

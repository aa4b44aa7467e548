package network;

import core.BaseRequest;

/** Asks for one campaign, by id. */
public final class CampaignRequest extends BaseRequest {
    public final String campaignId;

    public CampaignRequest(BaseRequest baseRequest, String campaignId) {
        super(baseRequest);
        this.campaignId = campaignId;
    }
}

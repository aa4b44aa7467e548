package payloads;

/**
 * An in-app campaign as the server sends it.
 */
public abstract class CampaignPayload {
    public final String campaignId;
    public final String campaignName;

    protected CampaignPayload(String campaignId, String campaignName) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
    }
}

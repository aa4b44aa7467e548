package payloads;

import org.json.JSONObject;

/** A campaign built from native views; SELF_HANDLED ones are handed to the app as they are. */
public final class NativeCampaignPayload extends CampaignPayload {
    public final String templateType;
    public final JSONObject payload;

    public NativeCampaignPayload(String campaignId, String campaignName, String templateType, JSONObject payload) {
        super(campaignId, campaignName);
        this.templateType = templateType;
        this.payload = payload;
    }
}

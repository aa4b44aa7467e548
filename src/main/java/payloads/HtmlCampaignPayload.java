package payloads;

/** A campaign shown as an HTML page. */
public final class HtmlCampaignPayload extends CampaignPayload {
    public final String htmlContent;

    public HtmlCampaignPayload(String campaignId, String campaignName, String htmlContent) {
        super(campaignId, campaignName);
        this.htmlContent = htmlContent;
    }
}

package network;

import org.json.JSONObject;

import core.BaseRequest;

/** A batch of campaign statistics to upload. */
public final class StatsUploadRequest extends BaseRequest {
    public final JSONObject stats;

    public StatsUploadRequest(BaseRequest baseRequest, JSONObject stats) {
        super(baseRequest);
        this.stats = stats;
    }
}

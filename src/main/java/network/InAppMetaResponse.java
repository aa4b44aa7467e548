/*
 * The outcome of an in-app meta call: a success flag and the returned JSON.
 */
package network;

import org.json.JSONObject;

public final class InAppMetaResponse {
    public final boolean isSuccess;
    public final JSONObject meta;

    public InAppMetaResponse(boolean isSuccess, JSONObject meta) {
        this.isSuccess = isSuccess;
        this.meta = meta;
    }
}

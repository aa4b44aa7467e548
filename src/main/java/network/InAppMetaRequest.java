package network;

import core.BaseRequest;

/** Asks for the list of live campaigns. */
public final class InAppMetaRequest extends BaseRequest {
    public InAppMetaRequest(BaseRequest baseRequest) {
        super(baseRequest);
    }
}

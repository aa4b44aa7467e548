/*
 * Holds the app id, headers and default query parameters that every SDK request carries, and gives
 * the holder value equality.
 */
package core;

import java.util.Map;
import java.util.Objects;

/**
 * What every SDK request carries: the app id, the headers sent with it and the query parameters
 * every call starts from.
 */
public class BaseRequest {
    public final String appId;
    public final Map<String, String> headers;
    public final Map<String, String> defaultParams;

    public BaseRequest(String appId, Map<String, String> headers, Map<String, String> defaultParams) {
        this.appId = appId;
        this.headers = headers;
        this.defaultParams = defaultParams;
    }

    /**
     * Copies the references, so both requests share the same header and parameter maps.
     */
    public BaseRequest(BaseRequest request) {
        this(request.appId, request.headers, request.defaultParams);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BaseRequest)) {
            return false;
        }
        BaseRequest that = (BaseRequest) other;
        // Objects.equals accepts nulls, so two requests with null fields in the same places are
        // equal.
        return Objects.equals(appId, that.appId) && Objects.equals(headers, that.headers)
                && Objects.equals(defaultParams, that.defaultParams);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, so equal requests hash alike.
        return Objects.hash(appId, headers, defaultParams);
    }

    @Override
    public String toString() {
        return "BaseRequest(appId=" + appId + ", headers=" + headers + ", defaultParams=" + defaultParams + ")";
    }
}

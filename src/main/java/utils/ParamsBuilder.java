/*
 * Gathers string and boolean parameters into one JSONObject, starting from a defaults map and then
 * growing through chained add calls. A later put under the same key replaces the earlier value.
 */
package utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Collects a request's query parameters into one JSON object.
 */
public final class ParamsBuilder {
    private final JSONObject params = new JSONObject();

    public ParamsBuilder(Map<String, String> defaults) {
        for (Map.Entry<String, String> entry : defaults.entrySet()) {
            add(entry.getKey(), entry.getValue());
        }
    }

    /**
     * JSONObject.put's checked JSONException is rethrown unchecked, so calls can chain without try
     * blocks.
     */
    public ParamsBuilder add(String key, String value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public ParamsBuilder addBoolean(String key, boolean value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    /**
     * Returns the live object, not a copy, so later adds still change it.
     */
    public JSONObject build() {
        return params;
    }
}

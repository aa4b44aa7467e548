package utils;

import android.net.Uri;

import java.util.Map;

import http.HttpRequest;

/**
 * Builds requests to the SDK's server. Its address is the system property "sdk.base.url".
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static Uri.Builder baseUriBuilder() {
        return Uri.parse(System.getProperty("sdk.base.url", "http://localhost:8080")).buildUpon();
    }

    public static HttpRequest createRequest(Uri uri, HttpRequest.Method method, Map<String, String> headers) {
        return new HttpRequest(uri, method, headers);
    }
}

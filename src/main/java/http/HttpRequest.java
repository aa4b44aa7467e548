/*
 * Builds and sends one HTTP call. The constructor fixes the URI, method and headers, setBody
 * optionally adds a JSON body, and execute opens the connection, applies them and writes the body.
 * The connection is returned open and unread, for HttpResponseParser to read and disconnect.
 */
package http;

import android.net.Uri;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * One JSON call to the SDK's server; execute sends it and hands back the open connection.
 */
public final class HttpRequest {
    public enum Method {
        GET, POST
    }

    private final Uri uri;
    private final Method method;
    private final Map<String, String> headers;
    /**
     * Stays null until setBody is called, and a null body means execute writes nothing.
     */
    private JSONObject body;

    public HttpRequest(Uri uri, Method method, Map<String, String> headers) {
        this.uri = uri;
        this.method = method;
        this.headers = headers;
    }

    public void setBody(JSONObject body) {
        this.body = body;
    }

    public HttpURLConnection execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        connection.setRequestMethod(method.name());
        // Connecting and reading each give up after ten seconds.
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        if (body != null) {
            connection.setDoOutput(true);
            // Set after the caller's headers, so it replaces any Content-Type among them.
            connection.setRequestProperty("Content-Type", "application/json");
            // setDoOutput must come before this; closing the stream completes the body write.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        return connection;
    }
}

/*
 * Turns a sent connection into an HttpResponse. A 2xx status puts the body text in responseBody;
 * any other status puts the error stream's text in errorMessage. The connection is disconnected
 * whether reading succeeds or throws.
 */
package http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

/**
 * Reads a sent request's answer: the body of a 2xx, the error stream of anything else.
 */
public final class HttpResponseParser {
    private final HttpURLConnection connection;

    public HttpResponseParser(HttpURLConnection connection) {
        this.connection = connection;
    }

    public HttpResponse parse() throws IOException {
        try {
            int code = connection.getResponseCode();
            // For example, 204 reads the input stream into responseBody, while 404 reads the error
            // stream into errorMessage.
            if (code >= 200 && code < 300) {
                return new HttpResponse(code, read(connection.getInputStream()), null);
            }
            return new HttpResponse(code, null, read(connection.getErrorStream()));
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        // getErrorStream gives null when the server sent no error body, and that becomes a null
        // text rather than an exception.
        if (in == null) {
            return null;
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read returns -1, then decodes all the bytes as UTF-8.
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}

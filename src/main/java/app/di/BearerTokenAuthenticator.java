/*
 * OkHttp calls authenticate after a 401. A returned request is retried, and a null return hands
 * the 401 to the caller. The lock lets one thread at a time decide whether to fetch a fresh token
 * or reuse one that changed while it waited.
 */
package app.di;

import java.util.Objects;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class BearerTokenAuthenticator implements Authenticator {
    private final TokenProvider tokenProvider;

    public BearerTokenAuthenticator(TokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        // Read before taking the lock; if the cached token changes while this thread waits, the
        // two reads differ and the else branch reuses that token instead of fetching again.
        String cachedBefore = this.tokenProvider.getCachedToken();
        synchronized(this) {
            String cachedNow = tokenProvider.getCachedToken();

            // Check if request already has Authorization header
            String authHeader = response.request().header("Authorization");
            if (authHeader != null) return null;

            Request result = null;

            // Token hasn't changed, try to refresh it
            if (Objects.equals(cachedNow, cachedBefore)) {
                String freshToken = tokenProvider.getFreshToken();
                // Returning null stops the retry, and the caller receives the 401 response.
                if (freshToken == null) return null;

                // removeHeader before addHeader leaves exactly one Authorization header on the
                // retried request.
                result = response.request().newBuilder()
                        .removeHeader("Authorization")
                        .addHeader("Authorization", "Bearer " + freshToken)
                        .build();
            } else {
                // If token has changed (e.g. by a different request), use the new one
                String newToken = cachedNow;
                result = response.request().newBuilder()
                        .removeHeader("Authorization")
                        .addHeader("Authorization", "Bearer " + newToken)
                        .build();
            }

            return result;
        }
    }
}

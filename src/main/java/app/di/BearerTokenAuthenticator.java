package app.di;

import java.util.Objects;

import zp.b0_2;
import zp.d0_2;
import zp.f0_2;

public final class BearerTokenAuthenticator implements zp.b_2 {
    private final TokenProvider tokenProvider;

    public BearerTokenAuthenticator(TokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    @Override
    public b0_2 a(f0_2 route, d0_2 response) {
        // Read before taking the lock, so a different value inside it means another thread already
        // stored a new token.
        String cachedBefore = this.tokenProvider.getCachedToken();
        synchronized(this) {
            String cachedNow = tokenProvider.getCachedToken();

            // Check if request already has Authorization header
            String authHeader = response.T().d("Authorization");
            // Returning null means the failed request is not retried.
            if (authHeader != null) return null;

            b0_2 result = null;

            // Token hasn't changed, try to refresh it
            if (Objects.equals(cachedNow, cachedBefore)) {
                String freshToken = tokenProvider.getFreshToken();
                // Without a fresh token the request fails instead of being retried.
                if (freshToken == null) return null;

                result = response.T().i()
                        .g("Authorization")
                        .a("Authorization", "Bearer " + freshToken)
                        .b();
            } else {
                // If token has changed (e.g. by a different request), use the new one
                String newToken = cachedNow;
                result = response.T().i()
                        .g("Authorization")
                        .a("Authorization", "Bearer " + newToken)
                        .b();
            }

            return result;
        }
    }
}

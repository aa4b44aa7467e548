/*
 * Adds a Basic Authorization header, built from JalvenexApp's encoded value, to each request on a
 * client that installs this interceptor. It also logs the request and its headers, with the
 * credential value replaced in the log.
 */
package app.di;

import com.jalvenex.app.JalvenexApp;

import java.io.IOException;

import kotlin.Pair;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

final class AuthHeaderInterceptor implements Interceptor {
    public static final AuthHeaderInterceptor INSTANCE = new AuthHeaderInterceptor();

    AuthHeaderInterceptor() {
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // Logs the incoming request before the header is added.
        Timber.d("chan :: " + chain.request());

        // Attaches "Basic" credentials from JalvenexApp to every request passing through this
        // interceptor.
        Request authorized = chain.request()
                .newBuilder()
                .addHeader("Authorization", "Basic " + JalvenexApp.Companion.getEncodedValue())
                .build();

        for (Pair<? extends String, ? extends String> header : authorized.headers()) {
            // Credentials are never written to the log.
            Object value = "Authorization".equalsIgnoreCase(String.valueOf(header.getFirst())) ? "<redacted>" : header.getSecond();
            Timber.d("chan 1:: " + chain.request() + "  :: " +
                    header.getFirst() + "  ::  " + value);
        }

        // The rebuilt request, not the original, continues down the chain; addHeader appends, so a
        // request that already carried Authorization now carries two.
        return chain.proceed(authorized);
    }
}

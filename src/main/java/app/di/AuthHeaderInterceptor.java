package app.di;

import com.jalvenex.app.JalvenexApp;

import java.io.IOException;

import km.l_2;

import zp.b0_2;
import zp.d0_2;
import zp.w_2;

/**
 * Holds no state, so the single INSTANCE can be shared by every client that adds it.
 */
final class AuthHeaderInterceptor implements w_2 {
    public static final AuthHeaderInterceptor INSTANCE = new AuthHeaderInterceptor();

    AuthHeaderInterceptor() {
    }

    @Override
    public final d0_2 a(w_2.a_2 chain) throws IOException {
        yr.a_2.a.a("chan :: " + chain.f());

        // Attaches "Basic" credentials from JalvenexApp to every request passing through this
        // interceptor.
        b0_2 authorized = chain.f()
                .i()
                .a("Authorization", "Basic " + JalvenexApp.Companion.getAgoraCredentials())
                .b();

        for (l_2 header : authorized.f()) {
            // Credentials are never written to the log.
            Object value = "Authorization".equalsIgnoreCase(String.valueOf(header.c())) ? "<redacted>" : header.d();
            yr.a_2.a.a("chan 1:: " + chain.f() + "  :: " +
                    header.c() + "  ::  " + value);
        }

        return chain.b(authorized);
    }
}

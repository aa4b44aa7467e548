/*
 * Supplies tokens for the bearer authenticator: the cached token comes from UserPreferences, and a
 * fresh one comes from a blocking Firebase access-token request. Checked failures from the
 * blocking wait leave as is, without being wrapped.
 */
package app.di;

import app.prefs.UserPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.internal.api.FirebaseNoSignedInUserException;

import java.util.concurrent.ExecutionException;

public final class FirebaseTokenProvider implements TokenProvider {
    private final UserPreferences prefs;

    public FirebaseTokenProvider(UserPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public String getFreshToken() {
        try {
            try {
                // getAccessToken(true) forces a refresh instead of returning a cached token;
                // Tasks.await blocks the calling thread and throws if called on the main thread.
                Task<GetTokenResult> task = FirebaseAuth.getInstance().getAccessToken(true);
                GetTokenResult result = Tasks.await(task);
                return result.getToken();
            } catch (Exception e) {
                // Only a missing signed-in user is retried; everything else propagates. Tasks.await
                // wraps the task's failure, so the cause is what tells.
                if (!(e.getCause() instanceof FirebaseNoSignedInUserException)) {
                    throw e;
                }
                e.printStackTrace();
                // A single further attempt; if it also fails, its exception propagates the same
                // way.
                Task<GetTokenResult> task2 = FirebaseAuth.getInstance().getAccessToken(true);
                GetTokenResult result = Tasks.await(task2);
                return result.getToken();
            }
        } catch (ExecutionException | InterruptedException e) {
            // ExecutionException or InterruptedException reach the caller unchanged even though
            // getFreshToken declares neither.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getCachedToken() {
        return prefs.getUserToken();
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erase T, so the cast does nothing at run time; the RuntimeException return type
        // only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}

/*
 * Records OkHttp routes that have failed. markFailed adds a route, clearFailedRoute removes it and
 * isFailed checks it, all synchronized on this tracker so every thread sees one consistent set.
 * Marking the same route twice keeps a single entry.
 */
package routing;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Route;

public final class FailedRouteTracker {
    public final synchronized void clearFailedRoute(Route route) {
        Intrinsics.checkParameterIsNotNull(route, "route");
        this.failedRoutes.remove(route);
    }

    public final synchronized void markFailed(Route failedRoute) {
        Intrinsics.checkParameterIsNotNull(failedRoute, "failedRoute");
        this.failedRoutes.add(failedRoute);
    }

    public final synchronized boolean isFailed(Route route) {
        Intrinsics.checkParameterIsNotNull(route, "route");
        return this.failedRoutes.contains(route);
    }

    private final Set<Route> failedRoutes = new LinkedHashSet<Route>();
}

package routing;

import java.util.LinkedHashSet;
import java.util.Set;

import checks.Preconditions;

import http.Route;

/**
 * Routes marked as failed, guarded by the instance lock; membership uses Route equality.
 */
public final class FailedRouteTracker {
    public final synchronized void clearFailedRoute(Route route) {
        Preconditions.checkParameterIsNotNull(route, "route");
        this.failedRoutes.remove(route);
    }

    public final synchronized void markFailed(Route failedRoute) {
        Preconditions.checkParameterIsNotNull(failedRoute, "failedRoute");
        // Marking a route twice keeps one entry.
        this.failedRoutes.add(failedRoute);
    }

    public final synchronized boolean isFailed(Route route) {
        Preconditions.checkParameterIsNotNull(route, "route");
        return this.failedRoutes.contains(route);
    }

    private final Set<Route> failedRoutes = new LinkedHashSet<Route>();
}

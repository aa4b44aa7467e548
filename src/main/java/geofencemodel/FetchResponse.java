/*
 * The result of a geofence fetch: a success flag and the fences received.
 */
package geofencemodel;

import java.util.List;

public final class FetchResponse {
    public final boolean success;
    public final List<Fence> fences;

    /**
     * Leaves fences null, not empty, so callers must check for null before iterating.
     */
    public FetchResponse(boolean success) {
        this(success, null);
    }

    public FetchResponse(boolean success, List<Fence> fences) {
        this.success = success;
        this.fences = fences;
    }

    @Override
    public String toString() {
        return "FetchResponse(success=" + success + ", fences=" + fences + ")";
    }
}

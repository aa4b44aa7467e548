/*
 * Success flag of a statistics upload call.
 */
package network;

public final class StatsUploadResponse {
    public final boolean isSuccess;

    public StatsUploadResponse(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}

/*
 * Immutable result of a report-add call holding only whether it succeeded.
 */
package api.model;

public final class ReportAddResponse{
    private final boolean success;

    public ReportAddResponse(boolean success) {
        super();
        this.success = success;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    @Override
    public boolean equals(@androidx.annotation.Nullable Object other) {
        if (this != other) {
            if (other instanceof ReportAddResponse) {
                ReportAddResponse that = (ReportAddResponse) other;
                // Responses are equal exactly when their success flags match, so every successful
                // response equals every other one.
                if (this.success == that.success) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The hash is 1 for success and 0 for failure, which agrees with equals because the flag
        // is the only state.
        int hash = this.success ? 1 : 0;
        if (hash != 0) {
            hash = 1;
        }

        return hash;
    }

    @Override
    @androidx.annotation.NonNull
    public String toString() {
        return "ReportAddResponse(isSuccess=" + this.success + ")";
    }
}

package app.pool;

/**
 * Tells whether a pooled object has been released, so use after release fails early.
 */
public final class StateVerifier {
    private volatile boolean isReleased;

    private StateVerifier() {
    }

    public static StateVerifier newInstance() {
        return new StateVerifier();
    }

    public void setRecycled(boolean isRecycled) {
        this.isReleased = isRecycled;
    }

    public void throwIfRecycled() {
        if (isReleased) {
            throw new IllegalStateException("Already released");
        }
    }
}

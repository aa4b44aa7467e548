package validation;

public final class NullChecks {
    private NullChecks() {
    }

    /** Throws a NullPointerException with the given message when the object is null. */
    public static void checkNotNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }
}

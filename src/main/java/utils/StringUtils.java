/*
 * Static helpers for the current wall-clock time in milliseconds and a null-or-empty string check.
 */
package utils;

public final class StringUtils {
    private StringUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}

/*
 * Contract for a leveled logger that records tagged, prioritized messages with a throwable.
 */
package app.imageloader;

public interface ErrorLogger {
    int getLevel();

    void log(String tag, int priority, String message, Throwable throwable);
}

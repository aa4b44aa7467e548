/*
 * Filters messages against a minimum LogLevel fixed at construction and hands those that pass to
 * the subclass's writeLog; debug, info and error each send their own level through the same check.
 */
package logging;

import kotlin.jvm.internal.Intrinsics;

public abstract class Logger {
    private final boolean levelAllows(LogLevel lvl) {
        // Passes when the configured level is at or below lvl, e.g. INFO drops debug but keeps
        // info and error, and NONE drops all three.
        return level.compareTo(lvl) <= 0;
    }

    private final void logIfEnabled(LogLevel lvl, String msg) {
        if (levelAllows(lvl)) {
            writeLog(lvl, msg);
        }
    }

    public final void debug(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        logIfEnabled(LogLevel.DEBUG, msg);
    }

    public final void error(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        logIfEnabled(LogLevel.ERROR, msg);
    }

    public final void info(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        logIfEnabled(LogLevel.INFO, msg);
    }


    public Logger(LogLevel level) {
        Intrinsics.checkParameterIsNotNull(level, "level");
        this.level = level;
    }

    public abstract void writeLog(LogLevel level, String str);

    public final boolean isLoggable(LogLevel lvl) {
        Intrinsics.checkParameterIsNotNull(lvl, "lvl");
        return level.compareTo(lvl) <= 0;
    }

    private LogLevel level;
}

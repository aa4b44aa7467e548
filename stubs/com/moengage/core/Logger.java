// Stand-in for the MoEngage SDK's static logger (the SDK is not served by a registry): writes to Logcat.
package com.moengage.core;

import android.util.Log;

public final class Logger {
    private static final String TAG = "MoEngage";

    private Logger() {
    }

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void d(String message, Throwable throwable) {
        Log.d(TAG, message, throwable);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}

// Stand-in for the MoEngage SDK's internal Logger (not served here): writes to the Android log.
package com.moengage.core

import android.util.Log

object Logger {
    private const val TAG = "MoEngage"

    @JvmStatic
    fun verbose(message: String) {
        Log.v(TAG, message)
    }

    @JvmStatic
    fun error(message: String, throwable: Throwable? = null) {
        Log.e(TAG, message, throwable)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun d(message: String, throwable: Throwable?) {
        Log.d(TAG, message, throwable)
    }

    @JvmStatic
    fun logError(message: String, throwable: Throwable?) {
        Log.e(TAG, message, throwable)
    }
}

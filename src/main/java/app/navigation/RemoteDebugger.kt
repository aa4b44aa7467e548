/*
 * Exposes one debugger instance, created once when the companion object is first used and returned
 * unchanged by every getDebugger call; init only writes a log line.
 */
package app.navigation

import analytics.tracker.AnalyticsEvent
import android.content.Context
import logging.AppLogger
import debug.DebugTools

class RemoteDebugger {

    companion object {
        private val debugger = DebugTools.Debugger()

        fun getDebugger(): DebugTools.Debugger{
            return debugger
        }

        fun init(applicationContext: Context) {
            AppLogger.logger.log("Remote debugger no-op...")

        }

        fun logEvent(event: AnalyticsEvent) {
        }
    }
}

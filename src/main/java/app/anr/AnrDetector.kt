/*
 * Polls every 500 ms on a single background thread for a not-responding state on this app's own
 * process. It saves one instrument report per distinct main-thread stack trace. start schedules
 * AnrPoller, which gets the ActivityManager through the Facebook SDK's application context and
 * calls reportAnr. reportAnr scans the processes in error state for this uid. When the main thread
 * is SDK-related, it records the trace and saves it. Each entry point first checks
 * CrashShieldHandler and routes throwables to it.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object AnrDetector {
    private val uid = Process.myUid()
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Starts empty, so the first captured trace always differs from it. It changes only when a
     * report is saved, so one hang seen over many polls is saved once.
     */
    private var lastErrorReport: String = ""

    /**
     * Catches ordinary exceptions silently because an uncaught throw would cancel the fixed-rate
     * schedule. Other throwables go to CrashShieldHandler.
     */
    private object AnrPoller : Runnable {
        override fun run() {
            if(CrashShieldHandler.isObjectCrashing(this)) return
            try {
                val activityManager = FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                AnrDetector.reportAnr(activityManager)
            } catch (ignored: Exception) {
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, this)
            }

        }
    }
    private val pollTask: Runnable = AnrPoller


    /**
     * Reports ANR if the main thread is unresponsive.
     */
    @JvmStatic
    fun reportAnr(activityManager: ActivityManager?) {
        if(CrashShieldHandler.isObjectCrashing(AnrDetector::class.java)) return
        try {
            activityManager?.let {
                // processesInErrorState can be null, for example when no process is in an error
                // state, which is why the safe call is needed.
                it.processesInErrorState?.forEach { process ->
                    if(process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
                            && process.uid == uid) {
                        val mainLooper = Looper.getMainLooper().thread
                        val stackTrace = InstrumentUtility.getStackTrace(mainLooper)
                        // Traces from non-SDK threads leave lastErrorReport untouched, so they
                        // never suppress a later SDK-related report with a different trace.
                        if(stackTrace != lastErrorReport) {
                            if(InstrumentUtility.isSDKRelatedThread(mainLooper)) {
                                lastErrorReport = stackTrace
                                InstrumentData.Builder.build(process.shortMsg, stackTrace).save()
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, AnrDetector::class.java)
        }
    }

    /**
     * Starts ANR polling.
     */
    @JvmStatic
    fun start() {
        if(CrashShieldHandler.isObjectCrashing(AnrDetector::class.java)) return
        try {
            // The zero initial delay runs the first poll at once. With one executor thread, a poll
            // that runs long makes the next one start late rather than run concurrently.
            scheduler.scheduleAtFixedRate(pollTask, 0L, 500L, TimeUnit.MILLISECONDS)
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, AnrDetector::class.java)
        }
    }
}

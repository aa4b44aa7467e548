/*
 * Checks that ConnectivityMonitor passes connectivity broadcasts to its callback only until
 * shutdown. Each broadcast is followed by idling the main looper so the receiver runs before the
 * next step. The first broadcast reaches the callback as true and the one after shutdown adds
 * nothing. AlwaysConnectedMonitor is checked to report connected.
 */
package app.network

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConnectivityMonitorTest {
    @Test
    fun broadcastsReachTheListenerUntilShutdown() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val seen = mutableListOf<Boolean>()
        // No call other than the constructor comes before the first broadcast, yet it is heard.
        val monitor = ConnectivityMonitor(context, manager) { seen.add(it) }
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        monitor.shutdown()
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one entry: true from the first broadcast, nothing after shutdown.
        assertEquals(listOf(true), seen)
        assertTrue(AlwaysConnectedMonitor.INSTANCE.isConnected)
    }
}

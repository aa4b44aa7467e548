/*
 * Checks that ConnectivityMonitor calls its change listener for a connectivity broadcast and stops
 * calling it after close.
 */
package connectivity

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConnectivityMonitorTest {
    @Test
    fun theListenerRunsWhenTheNetworkIsBackUntilClosed() {
        val context = RuntimeEnvironment.getApplication()
        // The network-state permission is granted before the monitor is built and queried.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        val monitor = ConnectivityMonitor(context)
        var runs = 0
        monitor.setChangeListener { runs++ }
        assertTrue(monitor.isNetworkAvailable())
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Idling the main looper delivers the broadcast to the registered receiver before close is
        // called.
        shadowOf(Looper.getMainLooper()).idle()
        monitor.close()
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one run: the broadcast sent after close reaches no listener.
        assertEquals(1, runs)
    }
}

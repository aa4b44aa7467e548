/*
 * Checks that FailedRouteTracker marks an OkHttp Route as failed, recognises an equal Route built
 * afresh, and forgets it once cleared.
 */
package routing

import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Address
import okhttp3.OkHttpClient
import okhttp3.Route
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FailedRouteTrackerTest {
    @Test
    fun aRouteIsFailedUntilCleared() {
        val client = OkHttpClient()
        // The null SSL socket factory, hostname verifier and certificate pinner make this a plain
        // HTTP address; the unresolved socket address below needs no DNS lookup.
        val address = Address("example.test", 80, client.dns, client.socketFactory, null, null, null,
            client.proxyAuthenticator, null, client.protocols, client.connectionSpecs, client.proxySelector)
        val route = Route(address, Proxy.NO_PROXY, InetSocketAddress.createUnresolved("example.test", 80))
        val tracker = FailedRouteTracker()
        tracker.markFailed(route)
        // A new Route from the same address, proxy and socket address counts as failed, so lookup
        // goes by equality and not identity.
        assertTrue(tracker.isFailed(Route(address, Proxy.NO_PROXY, route.socketAddress)))
        tracker.clearFailedRoute(route)
        assertFalse(tracker.isFailed(route))
    }
}

/*
 * Reports connectivity in two ways. isConnected asks the ConnectivityManager of the Koin-provided
 * Context on each read. register follows the default network and posts CONNECTED or DISCONNECTED
 * to a listener. Callbacks are kept per Context, so each context has at most one.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import networklistener.NetworkStateListener
import networkstate.NetworkState
import org.koin.java.KoinJavaComponent

/**
 * Whether the device has a connected network, read from the application's ConnectivityManager
 * each time it is asked.
 */
class NetworkUtils private constructor() {

    /**
     * activeNetworkInfo is deprecated, hence the suppression; a missing manager or network reads
     * as false.
     */
    @Suppress("DEPRECATION")
    val isConnected: Boolean
        get() {
            val context = KoinJavaComponent.get<Context>(Context::class.java)
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            return manager?.activeNetworkInfo?.isConnected == true
        }

    /**
     * Keyed by the Context object passed to register, so unregister must be given that same
     * context to find the callback.
     */
    private val callbacks = HashMap<Context, ConnectivityManager.NetworkCallback>()

    /** Tells [listener], on the main thread, of each connection gained or lost until [unregister]. */
    fun register(context: Context, listener: NetworkStateListener) {
        // Dropping any earlier callback for this context first means calling register twice does
        // not double the events.
        unregister(context)
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return
        val main = Handler(Looper.getMainLooper())
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Network callbacks arrive off the main thread; posting moves each listener call
                // onto it.
                main.post { listener.onNetworkStateChanged(NetworkState(NetworkState.Status.CONNECTED)) }
            }

            override fun onLost(network: Network) {
                main.post { listener.onNetworkStateChanged(NetworkState(NetworkState.Status.DISCONNECTED)) }
            }
        }
        manager.registerDefaultNetworkCallback(callback)
        callbacks[context] = callback
    }

    fun unregister(context: Context) {
        val callback = callbacks.remove(context) ?: return
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.unregisterNetworkCallback(callback)
    }

    companion object {
        @JvmStatic
        val instance = NetworkUtils()
    }
}

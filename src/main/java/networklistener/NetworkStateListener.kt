package networklistener

import networkstate.NetworkState

/**
 * Hears of network connection changes while registered with [network.NetworkUtils.register].
 */
interface NetworkStateListener {
    fun onNetworkStateChanged(networkState: NetworkState?)
}

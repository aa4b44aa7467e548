package networkstate

/**
 * A change of the device's network connection, as [network.NetworkUtils] reports it.
 */
class NetworkState(val state: Status) {

    /** code: 1 connected, 0 disconnected, -1 unknown. */
    enum class Status(val code: Int) {
        CONNECTED(1),
        DISCONNECTED(0),
        UNKNOWN(-1)
    }
}

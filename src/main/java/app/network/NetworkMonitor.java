package app.network;

/**
 * Reports whether the device is online, and releases what it registered on shutdown.
 */
interface NetworkMonitor {
    boolean isConnected();

    void shutdown();

    interface ConnectivityListener {
        void onConnectivityChanged(boolean isOnline);
    }
}

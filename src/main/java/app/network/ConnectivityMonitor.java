package app.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * An implementation of {@link NetworkMonitor} that listens for network connectivity changes
 * using a [BroadcastReceiver].
 *
 * @param context             The context the receiver is registered with.
 * @param connectivityManager The [ConnectivityManager] to query network state.
 * @param listener            A listener for network connectivity changes.
 */
final class ConnectivityMonitor implements NetworkMonitor {

    private final Context context;
    private final ConnectivityManager connectivityManager;
    private final ConnectivityReceiver receiver;

    /**
     * Registers the receiver at once, so change callbacks can start before the constructor
     * returns. Every instance must later be shut down to unregister it.
     */
    public ConnectivityMonitor(Context context, ConnectivityManager connectivityManager,
            final ConnectivityListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.connectivityManager = connectivityManager;
        this.receiver = new ConnectivityReceiver(listener, this);
        context.registerReceiver(receiver, new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public boolean isConnected() {
        // A missing active network counts as disconnected, and a network that is still connecting
        // counts as connected.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return Intrinsics.areEqual(networkInfo == null ? null : networkInfo.isConnectedOrConnecting(),
                Boolean.TRUE);
    }

    @Override
    public void shutdown() {
        // Must pair with the registration in the constructor.
        context.unregisterReceiver(receiver);
    }
}

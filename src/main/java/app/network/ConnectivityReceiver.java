/*
 * Relays connectivity broadcasts to a listener: for each intent carrying the connectivity-change
 * action, it asks the owning monitor for the current state and passes that boolean on.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityReceiver extends BroadcastReceiver {
    final NetworkMonitor.ConnectivityListener listener;
    final ConnectivityMonitor monitor;
    ConnectivityReceiver(NetworkMonitor.ConnectivityListener listener, ConnectivityMonitor monitor) {
        this.listener = listener;
        this.monitor = monitor;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A null intent or any other action produces no callback, and the state comes from the
        // monitor's query rather than from the intent's extras.
        if (Intrinsics.areEqual(intent == null ? null : intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)) {
            listener.onConnectivityChanged(monitor.isConnected());
        }
    }
}

/*
 * Watches network connectivity for an Android context and runs a listener when a connectivity
 * broadcast arrives while the network is usable. init checks the ACCESS_NETWORK_STATE permission
 * and registers a broadcast receiver only if it is granted. When the context is an Activity, init
 * also registers lifecycle callbacks that unregister everything once that activity is destroyed.
 * The receiver and callback fields share one lock, and init, close and activity destruction all
 * pass through unregisterReceivers, so a repeated init leaves only one registration.
 */
package connectivity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;

import java.io.Closeable;

import validation.NullChecks;

class ConnectivityMonitor implements Closeable {
    /**
     * Guards connectivityReceiver and activityCallbacks across init, close and lifecycle
     * callbacks.
     */
    private final Object lock = new Object();

    private Context context;

    /**
     * Decided once per init; when false the monitor registers nothing and isNetworkAvailable
     * always returns true.
     */
    private boolean hasNetworkPermission;

    private Runnable changeListener;

    /**
     * Non-null only while registered; volatile because it is written under the lock but read
     * outside it when passed to registerReceiver.
     */
    private volatile ConnectivityReceiver connectivityReceiver;

    private ActivityCallbacks activityCallbacks;

    private boolean checkNetworkPermission() {
        return context.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE,
                Process.myPid(),
                Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    private void registerReceivers() {
        synchronized (lock) {
            // Clears any earlier registration first, so calling this twice leaves a single
            // receiver.
            unregisterReceivers();
            connectivityReceiver = new ConnectivityReceiver();
        }

        context.registerReceiver(connectivityReceiver, new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION));

        // Only an Activity context gets lifecycle callbacks, which let the receiver be dropped
        // when that activity is destroyed.
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;

            if (activity.getApplication() != null) {
                final ActivityCallbacks callbacks = new ActivityCallbacks(activity);

                synchronized (lock) {
                    activityCallbacks = callbacks;
                }
                activity.getApplication().registerActivityLifecycleCallbacks(callbacks);
            }
        }
    }

    private void unregisterReceivers() {
        synchronized (lock) {
            if (activityCallbacks != null) {
                activityCallbacks.activity.getApplication()
                        .unregisterActivityLifecycleCallbacks(activityCallbacks);
                activityCallbacks = null;
            }
            // The context check covers the first init, which calls this before context has been
            // assigned.
            if (connectivityReceiver != null && context != null) {
                context.unregisterReceiver(connectivityReceiver);
                connectivityReceiver = null;
            }
        }
    }

    ConnectivityMonitor(Context androidContext) {
        init(androidContext);
    }

    @Override
    public void close() {
        unregisterReceivers();
    }

    boolean isNetworkAvailable() {
        if (!hasNetworkPermission) {
            // Without the permission, optimistically assume that the network is available.
            return true;
        }

        // Permission is available. We're allowed to check the network connectivity.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            // Optimistically assume that the network is available.
            return true;
        }

        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        // No active network counts as unavailable, unlike the missing-permission and
        // missing-service cases above.
        if (info == null) {
            return false;
        }

        // Both flags must hold, so a network that is available but not yet connected returns
        // false.
        return info.isAvailable() && info.isConnected();
    }

    public void setChangeListener(Runnable runnable) {
        this.changeListener = runnable;
    }

    public void init(Context androidContext) {
        NullChecks.checkNotNull(androidContext, "androidContext cannot be null");

        // Drops registrations tied to any previous context before switching to the new one.
        unregisterReceivers();

        this.context = androidContext;

        this.hasNetworkPermission = checkNetworkPermission();

        if (hasNetworkPermission) {
            registerReceivers();
        } else {
            Log.w(ConnectivityMonitor.class.getCanonicalName(), "This application is missing the android.permission.ACCESS_NETWORK_STATE permission. The Rollbar notifier will *not* be able to detect when the network is unavailable.");
        }
    }

    private class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Fires only when connectivity is usable, so losing the network does not run the
            // listener.
            if (isNetworkAvailable()) {
                // Read once into a local so the null check and the run use the same listener even
                // if setChangeListener replaces it meanwhile.
                Runnable listener = changeListener;
                if (listener != null) {
                    listener.run();
                }
            }
        }
    }

    private class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        private final Activity activity;

        public ActivityCallbacks(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Callbacks arrive for every activity of the application; only the tracked one
            // triggers cleanup.
            if (activity == this.activity) {
                unregisterReceivers();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    }
}

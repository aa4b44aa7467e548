// Stand-in for the ConnectionBuddy connectivity library (not served here): reads the network
// state from ConnectivityManager and tells each registered listener when it changes, through a
// connectivity broadcast receiver, remembering the last state told to each listener.
package com.zplesac.connectionbuddy

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

/**
 * Reports a listener's connection state only when it differs from the last state cached for that
 * object, reading it from the activeNetworkInfo of ConnectivityManager on each CONNECTIVITY_ACTION
 * broadcast.
 */
class ConnectionBuddy private constructor() {
    lateinit var configuration: ConnectionBuddyConfiguration
        private set
    private val receivers = HashMap<Any, BroadcastReceiver>()

    fun init(configuration: ConnectionBuddyConfiguration) {
        this.configuration = configuration
    }

    fun getNetworkType(): ConnectivityType = currentType()

    fun registerForConnectivityEvents(obj: Any, notifyImmediately: Boolean, listener: ConnectivityChangeListener) {
        val context = obj as? Context ?: configuration.context
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = notify(obj, listener)
        }
        receivers.put(obj, receiver)?.let { context.unregisterReceiver(it) }
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        if (notifyImmediately) notify(obj, listener)
    }

    fun unregisterFromConnectivityEvents(obj: Any) {
        val context = obj as? Context ?: configuration.context
        receivers.remove(obj)?.let { context.unregisterReceiver(it) }
    }

    private fun notify(obj: Any, listener: ConnectivityChangeListener) {
        val state = currentState()
        val cache = configuration.networkEventsCache
        if (cache.getLastNetworkState(obj) != state) {
            cache.setLastNetworkState(obj, state)
            listener.onConnectionChange(ConnectivityEvent(state, currentType()))
        }
    }

    @Suppress("DEPRECATION")
    private fun currentState(): ConnectivityState {
        val info = connectivityManager().activeNetworkInfo ?: return ConnectivityState.DISCONNECTED
        return if (info.isConnected) ConnectivityState.CONNECTED else ConnectivityState.DISCONNECTED
    }

    @Suppress("DEPRECATION")
    private fun currentType(): ConnectivityType = when (connectivityManager().activeNetworkInfo?.type) {
        null -> ConnectivityType.NONE
        ConnectivityManager.TYPE_WIFI -> ConnectivityType.WIFI
        ConnectivityManager.TYPE_MOBILE -> ConnectivityType.MOBILE
        else -> ConnectivityType.UNDEFINED
    }

    private fun connectivityManager() =
        configuration.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    companion object {
        private val shared by lazy { ConnectionBuddy() }

        @JvmStatic
        fun getInstance(): ConnectionBuddy = shared
    }
}

class ConnectionBuddyConfiguration private constructor(
    val context: Context, val isNotifyOnlyReliableEvents: Boolean
) {
    val networkEventsCache = NetworkEventsCache()

    class Builder(context: Context) {
        private val context = context.applicationContext
        private var notifyOnlyReliableEvents = false

        // This stub keeps the flag but never reads it, so every state change is reported, whereas
        // ConnectionBuddy then reports only reliable connectivity events.
        fun setNotifyOnlyReliableEvents(value: Boolean) = apply { notifyOnlyReliableEvents = value }
        fun build() = ConnectionBuddyConfiguration(context, notifyOnlyReliableEvents)
    }
}

/** The last network state told to each registered object. */
class NetworkEventsCache {
    private val states = HashMap<String, ConnectivityState>()

    fun getLastNetworkState(obj: Any): ConnectivityState? = states[obj.toString()]
    fun setLastNetworkState(obj: Any, state: ConnectivityState) = states.put(obj.toString(), state)
    fun clearLastNetworkState(obj: Any) = states.remove(obj.toString())
}

fun interface ConnectivityChangeListener {
    fun onConnectionChange(event: ConnectivityEvent?)
}

class ConnectivityEvent(val state: ConnectivityState, val type: ConnectivityType)

enum class ConnectivityState(val value: Int) { DISCONNECTED(0), CONNECTED(1), UNDEFINED(-1) }

enum class ConnectivityType(val value: Int) { NONE(0), WIFI(1), MOBILE(2), UNDEFINED(-1) }

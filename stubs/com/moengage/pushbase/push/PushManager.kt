// Stand-in for the MoEngage SDK's PushManager (not served here): the registry of push-token
// listeners.
package com.moengage.pushbase.push

import com.moengage.pushbase.listener.TokenAvailableListener
import java.util.concurrent.CopyOnWriteArrayList

object PushManager {
    private val registry = ListenerRegistry()

    @JvmStatic
    fun getListenerRegistry(): ListenerRegistry = registry

    class ListenerRegistry {
        private val tokenListeners = CopyOnWriteArrayList<TokenAvailableListener>()

        fun getTokenListeners(): List<TokenAvailableListener> = tokenListeners
    }
}

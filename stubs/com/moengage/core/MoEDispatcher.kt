// Stand-in for the MoEngage SDK's MoEDispatcher (not served here): keeps the device attributes and
// counts the device registrations it is asked for; nothing is sent to a server.
package com.moengage.core

import android.content.Context
import com.moengage.core.model.Attribute

class MoEDispatcher private constructor() {
    val deviceAttributes = mutableMapOf<String, Any?>()
    private val deviceAddHandler = DeviceAddHandler()

    fun getDeviceAddHandler(): DeviceAddHandler = deviceAddHandler

    fun setDeviceAttribute(attribute: Attribute) {
        deviceAttributes[attribute.name] = attribute.value
    }

    class DeviceAddHandler {
        var registrations = 0
            private set

        fun registerDevice(context: Context) {
            registrations++
        }
    }

    companion object {
        private val dispatcher by lazy { MoEDispatcher() }

        @JvmStatic
        fun getInstance(context: Context): MoEDispatcher = dispatcher
    }
}

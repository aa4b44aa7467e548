// Stand-in for the MoEngage SDK's MoEHelper (not served here): one instance per process that keeps
// the tracked events, the user attributes and the app status in memory.
package com.moe.pushlibrary

import android.content.Context
import com.moengage.core.Properties
import com.moengage.core.model.AppStatus

class MoEHelper private constructor() {
    val events = mutableListOf<Pair<String, Map<String, Any?>>>()
    val userAttributes = mutableMapOf<String, Any?>()
    var appStatus: AppStatus? = null
        private set

    fun trackEvent(eventName: String, properties: Properties) {
        events += eventName to LinkedHashMap(properties.attributes)
    }

    fun setUserAttribute(attributeName: String, attributeValue: Any?) {
        userAttributes[attributeName] = attributeValue
    }

    fun setAppStatus(status: AppStatus) {
        appStatus = status
    }

    fun setUniqueId(uniqueId: Any?) = setUserAttribute("USER_ATTRIBUTE_UNIQUE_ID", uniqueId)
    /** After a sign-in, the new id replaces the unique id the user had as a guest. */
    fun setAlias(alias: Any?) = setUserAttribute("USER_ATTRIBUTE_UNIQUE_ID", alias)
    fun setFullName(fullName: String?) = setUserAttribute("USER_ATTRIBUTE_USER_NAME", fullName)
    fun setNumber(number: String?) = setUserAttribute("USER_ATTRIBUTE_USER_MOBILE", number)
    fun setEmail(email: String?) = setUserAttribute("USER_ATTRIBUTE_USER_EMAIL", email)

    fun logoutUser() {
        userAttributes.clear()
    }

    companion object {
        private val shared by lazy { MoEHelper() }

        @JvmStatic
        fun getInstance(context: Context): MoEHelper = shared
    }
}

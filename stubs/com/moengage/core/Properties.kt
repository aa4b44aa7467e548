// Stand-in for the MoEngage SDK's event Properties (not served here): the attributes of one event,
// in the order they were added.
package com.moengage.core

open class Properties {
    val attributes = LinkedHashMap<String, Any?>()
    var isPrepared = false
        private set

    fun addAttribute(attributeName: String, attributeValue: Any?): Properties {
        attributes[attributeName] = attributeValue
        return this
    }

    fun prepare() {
        isPrepared = true
    }
}

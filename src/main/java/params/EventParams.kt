package params

import com.moengage.core.Properties

/**
 * The attributes of one analytics event, as MoEngage takes them; `add` and `put` both add an
 * attribute.
 */
class EventParams : Properties() {
    fun add(name: String, value: Any?): EventParams = apply { addAttribute(name, value) }
    fun put(name: String, value: Any?): EventParams = apply { addAttribute(name, value) }
}

/*
 * Holds an immutable map from names to Entry objects, each with an optional value and an optional
 * cache key. Equality and hash code follow the map contents, and iteration yields key and entry
 * pairs. Builder copies the map into a mutable one and build copies it back, so a built instance
 * never shares the builder's map.
 */
package app.params

class Parameters private constructor(private val map: Map<String, Entry>) : Iterable<Pair<String, Parameters.Entry>> {

    companion object {
        @JvmField
        val EMPTY = Parameters()
    }

    constructor() : this(emptyMap())

    /**
     * Keeps only entries that have a cache key, in source order: {a to Entry(1, "k"), b to
     * Entry(2, null)} gives {a to "k"}.
     */
    fun toStringMap(): Map<String, String> = if (isEmpty()) {
        emptyMap()
    } else {
        map.entries.mapNotNull { entry ->
            val cacheKey = entry.value.cacheKey
            if (cacheKey != null) {
                entry.key to cacheKey
            } else {
                null
            }
        }.toMap(LinkedHashMap())
    }

    override fun hashCode(): Int = map.hashCode()

    override fun equals(other: Any?): Boolean =
        (this === other) || (other is Parameters && map == other.map)

    fun toBuilder() = Builder(this)

    fun isEmpty() = map.isEmpty()

    override fun iterator(): Iterator<Pair<String, Entry>> = map.entries.map { it.key to it.value }.iterator()

    override fun toString() = "Parameters(map=$map)"

    class Entry(
        private val value: Any? = null,
        val cacheKey: String? = null
    ) {
        /**
         * Two entries are equal only when both value and cacheKey match, consistent with hashCode
         * below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Entry) return false
            if (value != other.value) return false
            if (cacheKey != other.cacheKey) return false
            return true
        }

        override fun hashCode(): Int {
            var result = value?.hashCode() ?: 0
            result = 31 * result + (cacheKey?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Entry(value=$value, cacheKey=$cacheKey)"
    }

    class Builder(parameters: Parameters) {
        private val map = parameters.map.toMutableMap()

        fun build() = Parameters(map.toMap())
    }
}

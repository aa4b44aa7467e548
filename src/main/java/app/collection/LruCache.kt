package app.collection

/**
 * A multimap in least-recently-used order: get hands out (and removes) the newest value of a key,
 * removeLast takes a value of the key used longest ago.
 */
class LruCache<K, V> {
    private val entries = LinkedHashMap<K, ArrayList<V>>(16, 0.75f, true)

    fun put(key: K, value: V) {
        entries.getOrPut(key) { ArrayList() }.add(value)
    }

    fun get(key: K): V? {
        val values = entries[key] ?: return null
        val value = values.removeAt(values.lastIndex)
        if (values.isEmpty()) entries.remove(key)
        return value
    }

    fun removeLast(): V? {
        val eldest = entries.entries.firstOrNull() ?: return null
        val value = eldest.value.removeAt(eldest.value.lastIndex)
        if (eldest.value.isEmpty()) entries.remove(eldest.key)
        return value
    }

    override fun toString() = "LruCache(entries=$entries)"
}

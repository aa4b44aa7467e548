package app.cache.framework

import android.os.SystemClock
import java.util.concurrent.TimeUnit

/**
 * Remembers when each key was last refreshed. [isExpired] answers true for a key that was never
 * refreshed or whose window has passed, and counts that answer as a refresh.
 */
class ExpiringCache<K>(duration: Long, unit: TimeUnit) {
    private val windowMillis = unit.toMillis(duration)
    private val refreshedAt = HashMap<K, Long>()

    @Synchronized
    fun isExpired(key: K): Boolean {
        val now = SystemClock.uptimeMillis()
        val last = refreshedAt[key]
        if (last != null && now - last < windowMillis) return false
        refreshedAt[key] = now
        return true
    }

    @Synchronized
    fun invalidate(key: K) {
        refreshedAt.remove(key)
    }
}

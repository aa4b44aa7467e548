/*
 * A contract for anything that can be locked and later unlocked.
 */
package sync.lock

interface Lockable {
    fun lock()

    fun unlock()
}

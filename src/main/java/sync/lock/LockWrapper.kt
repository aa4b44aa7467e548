/*
 * Delegates Lockable's lock and unlock to the given Lock, a new ReentrantLock by default, which
 * subclasses can reach.
 */
package sync.lock

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class LockWrapper(protected val lock: Lock = ReentrantLock()) : Lockable {
    override fun lock() {
        lock.lock()
    }

    override fun unlock() {
        lock.unlock()
    }
}

/*
 * Checks that LockWrapper passes each call to its ReentrantLock: two locks by one thread give hold
 * count 2, and two unlocks return it to 0.
 */
package sync.lock

import java.util.concurrent.locks.ReentrantLock
import org.junit.Assert.assertEquals
import org.junit.Test

class LockWrapperTest {
    @Test
    fun lockAndUnlockReachTheLock() {
        val lock = ReentrantLock()
        val wrapper = LockWrapper(lock)
        wrapper.lock()
        wrapper.lock()
        assertEquals(2, lock.holdCount)
        wrapper.unlock()
        wrapper.unlock()
        assertEquals(0, lock.holdCount)
    }
}

/*
 * Checks the pools from the outside. A fixed pool of capacity one hands a released item back and
 * then builds a fresh one, and the default list pool empties a list when it is released.
 */
package app.pool

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PoolsTest {
    class Item : Pools.Poolable {
        private val verifier = StateVerifier.newInstance()
        override fun getStateVerifier() = verifier
    }

    @Test
    fun fixedPoolHandsBackReleasedItems() {
        val pool = Pools.createFixedPool(1) { Item() }
        val item = pool.acquire()!!
        pool.release(item)
        // Releasing marks the item recycled, so its verifier throws until the pool hands the item
        // out again.
        assertTrue(runCatching { item.stateVerifier.throwIfRecycled() }.isFailure)
        assertSame(item, pool.acquire())
        item.stateVerifier.throwIfRecycled()
        // The only pooled item is already out, so this acquire has to build a new Item through the
        // factory.
        assertNotSame(item, pool.acquire())
    }

    @Test
    fun listPoolClearsReleasedLists() {
        val pool = Pools.createDefaultListPool<String>()
        val list = pool.acquire()!!
        list.add("a")
        pool.release(list)
        assertTrue(pool.acquire()!!.isEmpty())
    }
}

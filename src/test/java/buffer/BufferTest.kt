/*
 * Checks that BoundedBuffer evicts the oldest items first, keeping c, d and e of five offers at
 * capacity 3, and that EmptyBuffer keeps nothing it is offered.
 */
package buffer

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BufferTest {
    @Test
    fun boundedBufferKeepsTheNewestItems() {
        val buffer = BoundedBuffer<String>(3)
        listOf("a", "b", "c", "d", "e").forEach { buffer.offer(EventStore.Channel.Batch.BufferItem(it)) }
        assertEquals(listOf("c", "d", "e"), buffer.items.map { it.value })
    }

    @Test
    fun emptyBufferDropsEverything() {
        val buffer = EmptyBuffer<String>()
        buffer.offer(EventStore.Channel.Batch.BufferItem("a"))
        assertTrue(buffer.isEmpty)
    }
}

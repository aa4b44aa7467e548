/*
 * Checks ShapedArray's backing storage. A 2 by 3 shape allocates six floats, reshaping to 2 by 2
 * keeps the first four values in order, and an empty shape is refused.
 */
package app.tensor

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class ShapedArrayTest {
    @Test
    fun reshapeKeepsTheLeadingValues() {
        val array = ShapedArray(intArrayOf(2, 3))
        assertEquals(6, array.getData().size)
        array.getData().indices.forEach { array.getData()[it] = it.toFloat() }
        array.reshape(intArrayOf(2, 2))
        assertEquals(2, array.getRank())
        assertArrayEquals(floatArrayOf(0f, 1f, 2f, 3f), array.getData(), 0f)
    }

    @Test(expected = UnsupportedOperationException::class)
    fun anEmptyShapeIsRefused() {
        ShapedArray(intArrayOf())
    }
}

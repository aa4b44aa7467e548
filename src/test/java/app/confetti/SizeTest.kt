/*
 * Checks that Vector.addScaled works in place, with (1,1) plus (2,4) times 0.5 giving (2,3), and
 * that Size refuses a zero mass.
 */
package app.confetti

import org.junit.Assert.assertEquals
import org.junit.Test

class SizeTest {
    @Test
    fun vectorAddsScaledInPlace() {
        val v = Vector(1f, 1f)
        v.addScaled(Vector(2f, 4f), 0.5f)
        assertEquals(Vector(2f, 3f), v)
    }

    @Test(expected = IllegalArgumentException::class)
    fun aZeroMassIsRefused() {
        Size(10, 0f)
    }
}

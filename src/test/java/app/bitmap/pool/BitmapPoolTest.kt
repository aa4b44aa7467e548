/*
 * Robolectric tests of the bitmap pool strategies. SizeConfigStrategy matches only the exact
 * width, height and config, and hands back the bitmap put last first. The factory strategy reuses
 * a larger pooled bitmap for a 50x50 request but not for a 10x10 one. SystemBitmapPool refuses
 * HARDWARE bitmaps.
 */
package app.bitmap.pool

import android.graphics.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BitmapPoolTest {
    @Test
    fun sizeConfigStrategyFindsOnlyTheExactShape() {
        val strategy = SizeConfigStrategy()
        val first = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)
        val second = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)
        strategy.put(first)
        strategy.put(second)
        assertEquals("[100 x 50], ARGB_8888", strategy.keyOf(first))
        assertNull(strategy.get(100, 50, Bitmap.Config.RGB_565))
        // Both bitmaps share one key, and get returns the one put most recently.
        assertSame(second, strategy.get(100, 50, Bitmap.Config.ARGB_8888))
        // removeLast then yields the remaining bitmap, and null once the strategy is empty.
        assertSame(first, strategy.removeLast())
        assertNull(strategy.removeLast())
    }

    @Test
    fun factoryStrategyReusesALargerBitmap() {
        val strategy = BitmapStrategy.FACTORY.create()
        val big = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        strategy.put(big)
        assertNull(strategy.get(10, 10, Bitmap.Config.ARGB_8888))
        val reused = strategy.get(50, 50, Bitmap.Config.ARGB_8888)
        assertSame(big, reused)
        // The reused bitmap comes back with the asked width of 50, not its original 100.
        assertEquals(50, reused!!.width)
    }

    @Test(expected = IllegalArgumentException::class)
    fun systemPoolRejectsHardwareBitmaps() {
        assertEquals(8, SystemBitmapPool().get(8, 4, Bitmap.Config.ARGB_8888).width)
        SystemBitmapPool().createBitmap(8, 8, Bitmap.Config.HARDWARE)
    }
}

/*
 * Robolectric test with native graphics, so bitmap pixels are really drawn. It checks that
 * DrawingDefaults.offset gives a square avatar with a painted corner, while DrawingDefaults.scale
 * leaves the corner clear but paints inside the circle. It also checks that a palette with no
 * colours throws.
 */
package app.avatar

import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.EmptyStackException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AvatarDrawerTest {
    @Test
    fun squareStyleFillsTheCornersAndCircleStyleLeavesThemClear() {
        val context = RuntimeEnvironment.getApplication()
        val square = AvatarDrawer.avatarFor(context, 200, DrawingDefaults.offset, "ravi").bitmap
        assertEquals(200, square.width)
        // Pixel (1,1) lies in the corner, outside any circle drawn in the square.
        assertNotEquals(Color.TRANSPARENT, square.getPixel(1, 1))
        val circle = AvatarDrawer.avatarFor(context, 100, DrawingDefaults.scale, "ravi").bitmap
        assertEquals(Color.TRANSPARENT, circle.getPixel(1, 1))
        // (50,5) is on the centre line near the top edge, inside a circle 100 pixels across.
        assertNotEquals(Color.TRANSPARENT, circle.getPixel(50, 5))
    }

    @Test(expected = EmptyStackException::class)
    fun aShadeWithoutColorsHasNoneToGive() {
        // With no colours to give, nextColor must throw EmptyStackException.
        ColorPalette(500).nextColor()
    }
}

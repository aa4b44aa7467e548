/*
 * Checks how ImageOptionsBuilder turns a Coil request into decode options and error results, using
 * a logger that does nothing. Each case builds a fresh request from the same base, which asks for
 * RGB_565. It then compares what the builder returns: the config kept or widened, precision set by
 * the low-priority flag, and which drawable an error shows.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import app.imageloader.ErrorLogger
import app.params.Precision
import coil.request.ImageRequest
import coil.request.NullRequestDataException
import coil.size.PixelSize
import coil.transform.CircleCropTransformation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImageOptionsBuilderTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A no-op logger with level 0 and an empty log body, so logging cannot affect the results.
     */
    private val builder = ImageOptionsBuilder(object : ErrorLogger {
        override fun getLevel() = 0
        override fun log(tag: String, priority: Int, message: String, throwable: Throwable?) {}
    })

    /**
     * The loopback URL is never fetched; it only gives the request its data, and RGB_565 is the
     * config the first case expects to keep.
     */
    private fun request() = ImageRequest.Builder(context).data("http://127.0.0.1/a.png").bitmapConfig(Bitmap.Config.RGB_565)

    @Test
    fun optionsKeepTheRequestedConfigUnlessTransformed() {
        // With the third argument false, precision is DISABLED; with true, as in the next call, it
        // is AUTOMATIC.
        val plain = builder.createOptions(request().build(), PixelSize(10, 10), false)
        assertEquals(Bitmap.Config.RGB_565, plain.config)
        assertEquals(Precision.DISABLED, plain.precision)
        val lowPriority = builder.createOptions(request().build(), PixelSize(10, 10), true)
        assertEquals(Precision.AUTOMATIC, lowPriority.precision)
        // With a transformation the test expects ARGB_8888 and no RGB_565, so the requested config
        // does not carry through.
        val transformed = builder.createOptions(request().transformations(CircleCropTransformation()).build(), PixelSize(10, 10), false)
        assertEquals(Bitmap.Config.ARGB_8888, transformed.config)
        assertFalse(transformed.allowRgb565)
    }

    @Test
    fun errorsShowTheFallbackOnlyForMissingData() {
        val fallback = ColorDrawable(1)
        val error = ColorDrawable(2)
        val request = request().fallback(fallback).error(error).build()
        // A NullRequestDataException picks the fallback drawable; the other error, an
        // IllegalStateException, picks the error drawable.
        assertSame(fallback, builder.createErrorResult(request, NullRequestDataException()).drawable)
        assertSame(error, builder.createErrorResult(request, IllegalStateException()).drawable)
        // Hardware bitmaps are refused once the request disallows them.
        assertFalse(builder.isConfigAllowed(request().allowHardware(false).build(), Bitmap.Config.HARDWARE))
    }
}

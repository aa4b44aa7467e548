/*
 * Checks that a builder from newBuilder copies the registry. Adding a decoder to the copy leaves
 * the source's decoders empty, while the copy keeps the source's mappers and fetchers.
 */
package imageloader.components

import coil.decode.BitmapFactoryDecoder
import coil.fetch.FileFetcher
import coil.map.StringMapper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ComponentRegistryTest {
    @Test
    fun builderCopiesLeaveTheSourceRegistryAlone() {
        val base = ComponentRegistry().newBuilder()
            .addMapper(StringMapper(), String::class.java)
            .addFetcher(FileFetcher(true), File::class.java)
            .build()
        val extended = base.newBuilder().addDecoder(BitmapFactoryDecoder(RuntimeEnvironment.getApplication())).build()
        assertTrue(base.decoders.isEmpty())
        assertEquals(1, extended.decoders.size)
        // Fetchers are held as pairs of fetcher and the type they were registered for, so the
        // second element is File.
        assertEquals(File::class.java, extended.fetchers.single().second)
        // Mappers pass over unchanged into the builder's copy.
        assertEquals(base.mappers, extended.mappers)
    }
}

/*
 * Checks the Glide model loaders. HTTP URLs and GlideUrls go through HttpGlideUrlLoader with an
 * HttpUrlFetcher. Media-store content URIs get a thumbnail fetcher only at small sizes and when no
 * video frame is requested. Each loader is built directly and asked for load data, so no Glide
 * instance takes part.
 */
package app.media.loaders

import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.HttpUrlFetcher
import com.bumptech.glide.load.data.mediastore.ThumbFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoadersTest {
    @Test
    fun urlsAreFetchedOverHttpWithOneCachedModelPerUrl() {
        // A model cache of 500 entries; UrlLoader below wraps this same loader, so both calls
        // share it.
        val glideUrlLoader = HttpGlideUrlLoader(ModelCache(500))
        val first = glideUrlLoader.buildLoadData(GlideUrl("http://127.0.0.1/a.png"), 10, 10, Options())!!
        // The same URL at another size still yields the very same source key object, so both
        // requests share one cached model.
        val second = UrlLoader(glideUrlLoader).buildLoadData(URL("http://127.0.0.1/a.png"), 20, 20, Options())!!
        assertTrue(first.fetcher is HttpUrlFetcher)
        assertSame(first.sourceKey, second.sourceKey)
        // With no value set, TIMEOUT reads as 2500.
        assertEquals(2500, Options().get(HttpGlideUrlLoader.TIMEOUT))
    }

    @Test
    fun mediaStoreThumbnailsOnlyAtThumbnailSize() {
        val context = RuntimeEnvironment.getApplication()
        val image = Uri.parse("content://media/external/images/media/3")
        val images = AndroidUriLoader(context)
        assertTrue(images.handles(image))
        // 96×96 gets a thumbnail fetcher, while 2000×2000 gets no load data at all.
        assertTrue(images.buildLoadData(image, 96, 96, Options())!!.fetcher is ThumbFetcher)
        assertNull(images.buildLoadData(image, 2000, 2000, Options()))

        val video = Uri.parse("content://media/external/video/media/4")
        val videos = MediaStoreUriLoader(context)
        assertTrue(videos.handles(video))
        // Asking for a frame (here 1000) gives no load data even at thumbnail size; the same
        // request without it does.
        assertNull(videos.buildLoadData(video, 96, 96, Options().set(VideoDecoder.TARGET_FRAME, 1000L)))
        assertTrue(videos.buildLoadData(video, 96, 96, Options())!!.fetcher is ThumbFetcher)
    }
}

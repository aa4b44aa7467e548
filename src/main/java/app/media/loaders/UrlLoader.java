/*
 * Adapts java.net.URL models to Glide. Each URL is wrapped in a GlideUrl and passed to whatever
 * loader Glide has registered for GlideUrl to InputStream. That loader, fetched by the factory
 * from the MultiModelLoaderFactory, decides all caching, timeouts and fetching.
 */
package app.media.loaders;

import java.io.InputStream;
import java.net.URL;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class UrlLoader implements ModelLoader<URL, InputStream> {
    private final ModelLoader<GlideUrl, InputStream> glideUrlLoader;

    public UrlLoader(ModelLoader<GlideUrl, InputStream> glideUrlLoader) {
        this.glideUrlLoader = glideUrlLoader;
    }

    @Override
    public boolean handles(URL url) {
        // Every URL is accepted; the delegate decides whether it can actually be loaded.
        return true;
    }

    @Override
    public LoadData<InputStream> buildLoadData(URL url, int width, int height, Options options) {
        // Width, height and options pass through unchanged. A null return from the delegate is
        // passed on as is.
        return glideUrlLoader.buildLoadData(new GlideUrl(url), width, height, options);
    }

    /**
     * Factory for creating {@link UrlLoader}s.
     */
    public static class UrlLoaderFactory implements ModelLoaderFactory<URL, InputStream> {

        @Override
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The delegate is looked up when the loader is built, so its behavior depends on the
            // registry at that moment, for example HttpGlideUrlLoader if it is registered.
            return new UrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        /**
         * This factory holds no resources of its own, so there is nothing to release.
         */
        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}

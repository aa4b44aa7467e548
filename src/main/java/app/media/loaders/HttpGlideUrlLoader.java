/*
 * A Glide ModelLoader that fetches an InputStream for any GlideUrl over HTTP. Before fetching,
 * buildLoadData swaps the incoming model for an equal one already held in a shared ModelCache, if
 * there is one. It then builds an HttpUrlFetcher with the TIMEOUT option. The factory owns one
 * cache and gives it to every loader it builds.
 */
package app.media.loaders;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.io.InputStream;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class HttpGlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    /**
     * This is a memory option with a default of 2500, used whenever a request leaves it unset. As
     * a memory option, it is not mixed into Glide's disk cache key.
     */
    public static final Option<Integer> TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    private final ModelCache<GlideUrl, GlideUrl> modelCache;

    public HttpGlideUrlLoader(ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public boolean handles(GlideUrl model) {
        // Every GlideUrl is accepted; the scheme is not checked.
        return true;
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        // Reuse an equal cached model if there is one, otherwise cache this one.
        ModelCache<GlideUrl, GlideUrl> cache = modelCache;
        // With a null cache, each request simply uses its own model.
        if (cache != null) {
            // Width and height are fixed at 0, so cache entries are keyed by the URL alone,
            // whatever size is requested.
            GlideUrl cachedUrl = cache.get(model, 0, 0);
            if (cachedUrl == null) {
                cache.put(model, 0, 0, model);
            } else {
                model = cachedUrl;
            }
        }
        // options.get returns 2500 when the option was not set, so unboxing here cannot meet null.
        int timeout = options.get(TIMEOUT).intValue();
        // The possibly reused model serves both as the cache key and as the fetch target.
        return new LoadData<>(model, new HttpUrlFetcher(model, timeout));
    }

    /**
     * Factory for {@link HttpGlideUrlLoader}s.
     */
    public static class HttpGlideUrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * One cache holding at most 500 entries is shared by every loader this factory builds.
         */
        private final ModelCache<GlideUrl, GlideUrl> cache = new ModelCache<>(500L);

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HttpGlideUrlLoader(cache);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}

/*
 * A Glide ModelLoader that serves MediaStore video Uris. handles limits it to those Uris.
 * buildLoadData accepts a request only when it is thumbnail-sized and VideoDecoder.TARGET_FRAME is
 * -1; it then hands the request to ThumbFetcher's video fetcher. Any other request gets null,
 * leaving it to other loaders.
 */
package app.media.loaders;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import java.io.InputStream;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

public class MediaStoreUriLoader implements ModelLoader<Uri, InputStream> {
    private final Context context;

    public MediaStoreUriLoader(Context context) {
        // Only the application Context is kept, never the shorter-lived context passed in.
        this.context = context.getApplicationContext();
    }

    /**
     * True only when TARGET_FRAME is exactly -1, which is also the value of an unset option.
     */
    private boolean isOriginalSize(Options options) {
        Long isOriginalSize = options.get(VideoDecoder.TARGET_FRAME);
        // The null check comes before the comparison, so an absent value cannot throw while
        // unboxing.
        return isOriginalSize != null && isOriginalSize == -1L;
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
        // Both conditions must hold. A thumbnail-sized request with TARGET_FRAME set to 5000
        // returns null, and so does a request that is not thumbnail-sized, whatever its frame.
        if (!MediaStoreUtil.isThumbnailSize(width, height)
                || !isOriginalSize(options)) {
            return null;
        }

        // The cache key is the Uri alone; width, height and options are not part of it.
        return new LoadData<>(new ObjectKey(model), ThumbFetcher.buildVideoFetcher(context, model));
    }

    @Override
    public boolean handles(Uri model) {
        // Only video Uris are claimed; image Uris are left to other loaders.
        return MediaStoreUtil.isMediaStoreVideoUri(model);
    }

    /**
     * Factory for loading {@link InputStream}s from Uris.
     *
     * @see MediaStoreUriLoader
     */
    public static class MediaStoreUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        private final Context context;

        public MediaStoreUriLoaderFactory(Context context) {
            // The context is stored as given; the loader's constructor converts it to the
            // application context.
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new MediaStoreUriLoader(context);
        }

        /**
         * Loaders from this factory hold no resources, so there is nothing to release.
         */
        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}

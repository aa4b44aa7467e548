/*
 * A Glide ModelLoader that serves MediaStore image Uris. handles limits it to those Uris.
 * buildLoadData then accepts only thumbnail-sized requests and hands them to ThumbFetcher's image
 * fetcher. The nested factory builds a loader from the Context it was given.
 */
package app.media.loaders;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

public class AndroidUriLoader implements ModelLoader<Uri, InputStream> {
    private final Context context;

    public AndroidUriLoader(Context context) {
        // Only the application Context is kept, so the loader never holds the Activity or Service
        // context passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
        // For any size that is not a thumbnail size, the method returns null, which tells Glide
        // this loader cannot serve the request.
        if (MediaStoreUtil.isThumbnailSize(width, height)) {
            // The cache key is the Uri alone, so width and height are not part of it.
            return new LoadData<>(new ObjectKey(model), ThumbFetcher.buildImageFetcher(context, model));
        }

        return null;
    }

    @Override
    public boolean handles(Uri model) {
        // Rejecting non-image Uris here means buildLoadData is never asked to load them.
        return MediaStoreUtil.isMediaStoreImageUri(model);
    }

    /**
     * Factory for loading {@link InputStream}s from Uris.
     *
     * @see AndroidUriLoader
     */
    public static class AndroidUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        private final Context context;

        public AndroidUriLoaderFactory(Context context) {
            // The context is stored as given; the loader's constructor converts it to the
            // application context.
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new AndroidUriLoader(context);
        }

        /**
         * The loaders hold no resources to release, so there is nothing to do here.
         */
        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}

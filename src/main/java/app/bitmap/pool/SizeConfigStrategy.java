/*
 * Stores bitmaps in an LruCache under a value key of exact width, height and config, so get finds
 * a bitmap only when all three match the request. put builds the key from the bitmap itself, get
 * builds an equal key from its arguments, and removeLast returns whatever the cache yields from
 * its end. keyFor and keyOf give readable forms of the same key.
 */
package app.bitmap.pool;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.collection.LruCache;

public final class SizeConfigStrategy implements BitmapStrategy {

    private final LruCache<Key, Bitmap> cache = new LruCache<>();

    public SizeConfigStrategy() {
    }

    @NonNull
    public String keyFor(int width, int height, @NonNull Bitmap.Config config) {
        // Example: 100, 50 and ARGB_8888 give "[100 x 50], ARGB_8888".
        return "[" + width + " x " + height + "], " + config;
    }

    public void put(@NonNull Bitmap bitmap) {
        LruCache<Key, Bitmap> cache = this.cache;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        cache.put(new Key(width, height, config), bitmap);
    }

    @Nullable
    public Bitmap get(int width, int height, @NonNull Bitmap.Config config) {
        // A freshly built Key finds the stored entry because Key compares by value, not by
        // identity.
        Bitmap bitmap = this.cache.get(new Key(width, height, config));
        return bitmap;
    }

    @NonNull
    public String keyOf(@NonNull Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        return this.keyFor(width, height, config);
    }

    @Nullable
    public Bitmap removeLast() {
        return this.cache.removeLast();
    }

    @NonNull
    public String toString() {
        return "AttributeStrategy: entries=" + this.cache;
    }

    /**
     * Two keys are equal when width, height and config all match; hashCode mixes the same three
     * fields, so equal keys hash alike.
     */
    private static final class Key {
        private final int width;
        private final int height;
        @NonNull
        private final Bitmap.Config config;

        public Key(int width, int height, @NonNull Bitmap.Config config) {
            super();
            this.width = width;
            this.height = height;
            this.config = config;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SizeConfigStrategy.Key)) {
                return false;
            } else {
                SizeConfigStrategy.Key key = (SizeConfigStrategy.Key)other;
                if (this.width != key.width) {
                    return false;
                } else if (this.height != key.height) {
                    return false;
                } else {
                    // Config is an enum, so reference comparison is enough.
                    return this.config == key.config;
                }
            }
        }

        public int hashCode() {
            // Example: width 2 and height 3 give (2*31+3)*31 = 2015 before the config hash is
            // added.
            return (this.width * 31 + this.height) * 31 + this.config.hashCode();
        }

        @NonNull
        public String toString() {
            return "Key(width=" + this.width + ", height=" + this.height + ", " + "config=" + this.config + ")";
        }
    }
}

/*
 * Pools bitmaps by allocation byte count. put files a bitmap in an LruCache multimap under its
 * byte size and adds one to that size's count in a sorted TreeMap. get turns the requested width,
 * height and config into a byte size, takes the smallest pooled size at or above it, and refuses
 * it when it is more than four times larger. A reused bitmap is reconfigured to the requested
 * shape. The counts must match the cache, so both removal paths (get and removeLast) go through
 * decrement.
 */
package app.bitmap.pool;

import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.TreeMap;

import app.collection.LruCache;

/**
 * Pools bitmaps by their allocation size: a stored bitmap is handed out again for any width, height
 * and config that fit in it, up to four times smaller, and is reconfigured to the requested shape.
 */
final class Api19BitmapStrategy implements BitmapStrategy {
    /**
     * Reuse limit: a 40,000-byte request accepts pooled sizes from 40,000 up to 160,000 bytes, and
     * returns null for anything larger.
     */
    private static final int MAX_SIZE_MULTIPLE = 4;

    private final LruCache<Integer, Bitmap> cache = new LruCache<>();
    /**
     * Number of pooled bitmaps at each byte size; it is sorted so ceilingKey can find the nearest
     * size at or above a request.
     */
    private final TreeMap<Integer, Integer> sizes = new TreeMap<>();

    @NonNull
    public String keyFor(int width, int height, @NonNull Bitmap.Config config) {
        // Same byte arithmetic as get, so a 100x100 ARGB_8888 request keys as "[40000]" and
        // matches keyOf for a pooled 40,000-byte bitmap.
        return "[" + width * height * bytesPerPixel(config) + "]";
    }

    public void put(@NonNull Bitmap bitmap) {
        int size = bitmap.getAllocationByteCount();
        cache.put(size, bitmap);
        Integer count = sizes.get(size);
        sizes.put(size, count == null ? 1 : count + 1);
    }

    @Nullable
    public Bitmap get(int width, int height, @NonNull Bitmap.Config config) {
        int size = width * height * bytesPerPixel(config);
        // Smallest pooled size at or above the request, or null when every pooled size is smaller.
        Integer bestSize = sizes.ceilingKey(size);
        if (bestSize == null || bestSize > size * MAX_SIZE_MULTIPLE) {
            return null;
        }
        Bitmap bitmap = cache.get(bestSize);
        if (bitmap != null) {
            decrement(bestSize);
            // Fits because bestSize is at least the requested byte size, so the new shape stays
            // within the existing allocation.
            bitmap.reconfigure(width, height, config);
        }
        return bitmap;
    }

    @NonNull
    public String keyOf(@NonNull Bitmap bitmap) {
        return "[" + bitmap.getAllocationByteCount() + "]";
    }

    @Nullable
    public Bitmap removeLast() {
        Bitmap bitmap = cache.removeLast();
        if (bitmap != null) {
            decrement(bitmap.getAllocationByteCount());
        }
        return bitmap;
    }

    private void decrement(int size) {
        // The size must already be counted here; its last copy removes the key so ceilingKey stops
        // offering it.
        int count = sizes.get(size);
        if (count == 1) {
            sizes.remove(size);
        } else {
            sizes.put(size, count - 1);
        }
    }

    /**
     * Any config not listed counts as 4 bytes; RGBA_F16 is compared only on API 26 and later,
     * where that constant exists.
     */
    private static int bytesPerPixel(Bitmap.Config config) {
        if (config == Bitmap.Config.ALPHA_8) {
            return 1;
        } else if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
            return 2;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.RGBA_F16) {
            return 8;
        }
        return 4;
    }

    @NonNull
    public String toString() {
        return "SizeStrategy: entries=" + cache + ", sizes=" + sizes;
    }
}

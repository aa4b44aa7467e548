/*
 * Contract for getting or creating bitmaps by size and config, returning them through recycle, and
 * reacting to trimMemory levels.
 */
package app.bitmap.pool;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface BitmapPool {
    void trimMemory(int level);

    void recycle(@NonNull Bitmap bitmap);

    @NonNull
    Bitmap get(int width, int height, @NonNull Bitmap.Config config);

    @NonNull
    Bitmap createBitmap(int width, int height, @NonNull Bitmap.Config config);
}

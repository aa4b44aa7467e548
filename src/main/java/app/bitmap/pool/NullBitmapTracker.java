/*
 * Do-nothing BitmapTracker: the shared INSTANCE ignores track and untrack, and isTracked returns
 * false for every bitmap.
 */
package app.bitmap.pool;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public final class NullBitmapTracker implements BitmapTracker {
    @NonNull
    public static final NullBitmapTracker INSTANCE = new NullBitmapTracker();

    private NullBitmapTracker() {
    }

    public void track(@NonNull Bitmap bitmap, boolean value) {
    }

    public boolean isTracked(@NonNull Bitmap bitmap) {
        return false;
    }

    public void untrack(@NonNull Bitmap bitmap) {
    }
}

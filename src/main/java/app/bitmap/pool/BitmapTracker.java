/*
 * Contract for marking a bitmap as tracked with a flag, querying that mark, and removing it.
 */
package app.bitmap.pool;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface BitmapTracker {
    void track(@NonNull Bitmap bitmap, boolean value);

    boolean isTracked(@NonNull Bitmap bitmap);

    void untrack(@NonNull Bitmap bitmap);
}

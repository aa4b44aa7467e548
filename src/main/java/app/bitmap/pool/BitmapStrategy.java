/*
 * Contract for a bitmap store keyed by width, height and config, with readable string forms of
 * those keys, plus a shared factory that picks an implementation by platform level.
 */
package app.bitmap.pool;

import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BitmapStrategy {
    @NonNull
    StrategyFactory FACTORY = BitmapStrategy.StrategyFactory.INSTANCE;

    @NonNull
    String keyFor(int width, int height, @NonNull Bitmap.Config config);

    void put(@NonNull Bitmap bitmap);

    @Nullable
    Bitmap get(int width, int height, @NonNull Bitmap.Config config);

    @NonNull
    String keyOf(@NonNull Bitmap bitmap);

    @Nullable
    Bitmap removeLast();


    final class StrategyFactory {
        @NonNull
        static final BitmapStrategy.StrategyFactory INSTANCE = new BitmapStrategy.StrategyFactory();

        private StrategyFactory() {
        }

        @NonNull
        public final BitmapStrategy create() {
            // Devices at API 19 or newer get Api19BitmapStrategy; older ones get
            // SizeConfigStrategy, which matches on exact width, height and config.
            return (BitmapStrategy)(Build.VERSION.SDK_INT >= 19 ? new Api19BitmapStrategy() : new SizeConfigStrategy());
        }
    }
}

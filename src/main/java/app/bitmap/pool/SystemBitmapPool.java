/*
 * Pool that keeps nothing: get always allocates a new bitmap through createBitmap, recycle frees
 * the given bitmap at once, and trimMemory does nothing.
 */
package app.bitmap.pool;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import app.imageloader.BitmapConfigs;

public final class SystemBitmapPool implements BitmapPool {

   public SystemBitmapPool() {
   }

   private final void verifyConfig(Bitmap.Config config) {
      // Throws IllegalArgumentException when BitmapConfigs.isHardware reports the config, before
      // any allocation takes place.
      boolean conf = BitmapConfigs.isHardware(config);
      if (conf) {
         throw new IllegalArgumentException(("Cannot create a mutable hardware bitmap.".toString()));
      }
   }

   public void recycle(@NonNull Bitmap bitmap) {
      // The bitmap is released immediately rather than kept for reuse.
      bitmap.recycle();
   }

   @NonNull
   public Bitmap get(int width, int height, @NonNull Bitmap.Config config) {
      return this.createBitmap(width, height, config);
   }

   public void trimMemory(int level) {
   }

   @NonNull
   public Bitmap createBitmap(int width, int height, @NonNull Bitmap.Config config) {
      this.verifyConfig(config);
      Bitmap bitmap = Bitmap.createBitmap(width, height, config);
      return bitmap;
   }
}

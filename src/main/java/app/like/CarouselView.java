/*
 * Epoxy Carousel that uses its own vertical, non-reversed LinearLayoutManager in place of the
 * Carousel default.
 */
package app.like;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.Carousel;

public final class CarouselView extends Carousel {

   public CarouselView(@NonNull Context context) {
      super(context);
   }

   @Override
   protected RecyclerView.LayoutManager createLayoutManager() {
      // 1 is LinearLayoutManager.VERTICAL; false keeps the items in normal rather than reversed
      // order.
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), 1, false);
      return layoutManager;
   }
}

/*
 * Sets up a carousel for banners. Children are laid out in a single horizontal row, snapping comes
 * from LayoutManagerFactory, and every adapter passed in is wrapped in a LoopingAdapter before it
 * reaches the RecyclerView.
 */
package com.jalvenex.ui.dashboard.section.banner;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenex.ui.utils.LayoutManagerFactory;
import com.jalvenex.ui.utils.LoopingAdapter;
import com.airbnb.epoxy.Carousel;

public final class BannerCarouselView extends Carousel {
    public BannerCarouselView(Context context) {
        super(context);
    }

    // Single-row horizontal grid.
    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), 1, 0, false);
    }

    @Override
    protected Carousel.SnapHelperFactory getSnapHelperFactory() {
        return new LayoutManagerFactory();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The RecyclerView receives only the wrapper; the adapter passed in is reached through
        // LoopingAdapter.
        super.setAdapter((new LoopingAdapter(adapter)));
    }
}

package com.jalvenex.ui.dashboard.section.live;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenex.ui.utils.LayoutManagerFactory;
import com.airbnb.epoxy.Carousel;

import wm.i_2;

/**
 * Carousel for live items that lays out its children in one horizontal row.
 */
public final class LiveItemCarousel extends Carousel {
    public LiveItemCarousel(Context context) {
        super(context);
        i_2.g(context, "context");
    }

    @Override
    protected RecyclerView.LayoutManager G1() {
        // One span, horizontal and not reversed, so items form a single left-to-right row.
        return new GridLayoutManager(
                getContext(), 1, RecyclerView.HORIZONTAL, false);
    }

    @Override
    protected Carousel.SnapHelperFactory getSnapHelperFactory() {
        return new LayoutManagerFactory();
    }
}

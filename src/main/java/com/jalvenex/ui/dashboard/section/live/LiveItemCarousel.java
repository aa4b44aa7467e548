/*
 * Horizontal carousel view whose items sit in one scrolling row, using a one-span grid layout
 * manager and a snap helper factory taken from LayoutManagerFactory.
 */
package com.jalvenex.ui.dashboard.section.live;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenex.ui.utils.LayoutManagerFactory;
import com.airbnb.epoxy.Carousel;

import kotlin.jvm.internal.Intrinsics;

public final class LiveItemCarousel extends Carousel {
    public LiveItemCarousel(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // One span with HORIZONTAL orientation puts every item in a single row, and false keeps
        // normal item order.
        return new GridLayoutManager(
                getContext(), 1, RecyclerView.HORIZONTAL, false);
    }

    @Override
    protected Carousel.SnapHelperFactory getSnapHelperFactory() {
        return new LayoutManagerFactory();
    }
}

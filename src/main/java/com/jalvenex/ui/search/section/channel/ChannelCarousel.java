/*
 * Epoxy carousel view whose items are placed by a grid layout manager rather than the one the base
 * class creates.
 */
package com.jalvenex.ui.search.section.channel;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.Carousel;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelCarousel extends Carousel {
    public ChannelCarousel(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Span count 2, orientation 0 (horizontal) and no reversal, so items fill two rows that
        // scroll sideways.
        return new GridLayoutManager(getContext(), 2, 0, false);
    }
}

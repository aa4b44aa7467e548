package com.jalvenex.ui.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.airbnb.epoxy.Carousel;

public final class LayoutManagerFactory extends Carousel.SnapHelperFactory {
    @NonNull
    @Override
    public SnapHelper buildSnapHelper(@NonNull Context context) {
        // Each call returns a new PagerSnapHelper, never a shared one.
        return new PagerSnapHelper();
    }
}

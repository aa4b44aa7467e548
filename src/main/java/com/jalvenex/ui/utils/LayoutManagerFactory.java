package com.jalvenex.ui.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.airbnb.epoxy.Carousel;

public final class LayoutManagerFactory extends Carousel.SnapHelperFactory {
    @NonNull
    @Override
    public SnapHelper buildSnapHelper(@NonNull Context context) {
        // Each call returns a new LinearSnapHelper, never a shared one.
        return new LinearSnapHelper();
    }
}

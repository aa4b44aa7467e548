package com.jalvenex.ui.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.n_2;
import androidx.recyclerview.widget.w_2;

public final class LayoutManagerFactory extends com.airbnb.epoxy.f_2.c_2 {
    @NonNull
    @Override
    public w_2 a(@NonNull Context context) {
        // Each call returns a new n_2, never a shared one.
        return new n_2();
    }
}

package com.jalvenex.ui.showdetails

import android.view.View
import app.ui.binding.ShowDetailBinding

/* Shared binder that creates the fragment's view binding from its root view. */
private object ViewBindingFunction : (View) -> ShowDetailBinding {
    /**
     * Holds no state, so one shared instance serves every binding call.
     */
    override fun invoke(v: View): ShowDetailBinding = ShowDetailBinding.bind(v)
}

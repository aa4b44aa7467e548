package com.jalvenex.ui.showdetails

import android.view.View
import app.ui.binding.FragmentShowDetailsBinding

/* Shared binder that creates the fragment's view binding from its root view. */
private object ViewBindingFunction : (View) -> FragmentShowDetailsBinding {
    /**
     * Holds no state, so one shared instance serves every binding call.
     */
    override fun invoke(v: View): FragmentShowDetailsBinding = FragmentShowDetailsBinding.bind(v)
}

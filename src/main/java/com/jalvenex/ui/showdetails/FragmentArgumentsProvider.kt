package com.jalvenex.ui.showdetails

import android.os.Bundle
import androidx.fragment.app.Fragment

// Supplies the fragment's arguments and fails when none were set.
class FragmentArgumentsProvider(
    private val fragment: Fragment
) : () -> Bundle {

    /**
     * Throws rather than returning an empty Bundle, so missing arguments fail at first use.
     */
    override fun invoke(): Bundle =

        fragment.arguments ?: throw IllegalStateException(
            "Fragment $fragment has null arguments",
        )
}

/*
 * A one-argument function that dismisses the held snackbar whenever invoked, ignoring the view
 * passed to it.
 */
package com.jalvenex.ui.player.playerscreen

import android.view.View
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Lambda

internal class SnackbarDismissListener(private val snackbar: Snackbar) : Lambda<Unit>(1), (View) -> Unit {
    fun dismiss(view: View) {
        snackbar.dismiss()
    }

    override fun invoke(view: View) {
        dismiss(view)
    }
}

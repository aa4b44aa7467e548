/*
 * A one-argument function that dismisses its snackbar on each call; the view argument is not used.
 */
package com.jalvenex.ui.player.playerscreen

import android.view.View
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Lambda

internal class SnackbarDismissListener2(private val snackbar: Snackbar) : Lambda<Unit>(1), (View) -> Unit {
    fun dismiss(view: View) {
        snackbar.dismiss()
    }

    override fun invoke(view: View) {
        dismiss(view)
    }
}

/*
 * Dismisses the wrapped snackbar each time it is invoked, taking a view argument it does not read.
 */
package com.jalvenex.ui.player.playerscreen

import android.view.View
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Lambda

internal class SnackbarDismissListener3(private val snackbar: Snackbar) : Lambda<Unit>(1), (View) -> Unit {
    fun dismiss(view: View) {
        snackbar.dismiss()
    }

    override fun invoke(view: View) {
        dismiss(view)
    }
}

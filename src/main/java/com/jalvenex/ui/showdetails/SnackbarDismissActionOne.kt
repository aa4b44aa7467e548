/*
 * Closes the snackbar it was built with when its action is tapped; the view is ignored.
 */
package com.jalvenex.ui.showdetails

import android.view.View
import com.google.android.material.snackbar.Snackbar

// Action callback for a snackbar
private class SnackbarDismissActionOne(private val snackbar: Snackbar) : (View) -> Unit {
    override fun invoke(it: View) { snackbar.dismiss() }
}

/*
 * Supplies the argument-free action that opens the language dialog, built directly as an
 * ActionOnlyNavDirections from its action id.
 */
package app.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalvenex.R

class LanguageDialogFragmentDirections private constructor() {
  companion object {
    fun actionGlobalLanguageDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_languageDialogFragment)
  }
}

/*
 * Builds the navigation action that opens the categories screen: the companion factory wraps a
 * slug in a private NavDirections whose arguments getter packs it into a fresh Bundle under
 * "uniqueSlug".
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalvenex.R

class CategoriesFragmentDirections private constructor() {
  companion object {
    fun actionGlobalCategoriesFragment(uniqueSlug: String): NavDirections =
        ActionGlobalCategoriesFragment(uniqueSlug)

    private data class ActionGlobalCategoriesFragment(
      val uniqueSlug: String = ""
    ) : NavDirections {
      override val actionId: Int = R.id.action_global_categoriesFragment

      override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("uniqueSlug", uniqueSlug)
          return result
        }
    }
  }
}

package app.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalvenex.R

class SearchFragmentDirections private constructor() {
  companion object {
    /**
     * Argument-free action; navigating with it passes an empty argument set.
     */
    fun actionGlobalSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_searchFragment)
  }
}

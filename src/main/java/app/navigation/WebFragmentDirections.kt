/*
 * Builds the action into the web screen, carrying the given url under the "url" key in a Bundle
 * that the arguments getter creates fresh on each read.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalvenex.R

class WebFragmentDirections private constructor() {
  companion object {
    fun actionGlobalWebFragment(url: String): NavDirections = ActionGlobalWebFragment(url)

    private data class ActionGlobalWebFragment(
      val url: String
    ) : NavDirections {
      override val actionId: Int = R.id.action_global_webFragment

      override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("url", url)
          return result
        }
    }
  }
}

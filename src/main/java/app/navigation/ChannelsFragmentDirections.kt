/*
 * Builds the navigation action to the channels screen; the factory stores the slug, and each read
 * of arguments creates a new Bundle carrying it under the "uniqueSlug" key.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalvenex.R

class ChannelsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalChannelsFragment(uniqueSlug: String): NavDirections =
        ActionGlobalChannelsFragment(uniqueSlug)

    private data class ActionGlobalChannelsFragment(
      val uniqueSlug: String = ""
    ) : NavDirections {
      override val actionId: Int = R.id.action_global_channelsFragment

      override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("uniqueSlug", uniqueSlug)
          return result
        }
    }
  }
}

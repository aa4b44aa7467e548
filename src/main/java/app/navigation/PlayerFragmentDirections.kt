/*
 * Builds the action into the player screen, carrying two nullable slugs and a playhead position
 * that is zero when the caller omits it, all packed into a new Bundle on each arguments read.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalvenex.R

class PlayerFragmentDirections private constructor() {
  companion object {
    fun actionGlobalPlayerFragment(
      epiUniqueSlug: String?,
      shwUniqueSlug: String?,
      playHeadPos: Long = 0
    ): NavDirections = ActionGlobalPlayerFragment(epiUniqueSlug, shwUniqueSlug, playHeadPos)

    private data class ActionGlobalPlayerFragment(
      val epiUniqueSlug: String?,
      val shwUniqueSlug: String?,
      val playHeadPos: Long
    ) : NavDirections {
      override val actionId: Int = R.id.action_global_playerFragment

      override val arguments: Bundle
        get() {
          val result = Bundle()
          // A null slug still gets its key in the Bundle, mapped to null, so the receiving screen
          // finds the key present but without a value.
          result.putString("epiUniqueSlug", epiUniqueSlug)
          result.putString("shwUniqueSlug", shwUniqueSlug)
          result.putLong("playHeadPos", playHeadPos)
          return result
        }
    }
  }
}

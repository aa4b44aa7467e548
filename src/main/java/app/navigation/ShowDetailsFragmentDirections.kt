/*
 * Builds two actions: one into the comments screen with a slug, title and language, and one into
 * the show details screen with a slug and an autoplay flag. Each private data class turns its
 * fields into a new Bundle on every arguments read, using the field names as keys.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalvenex.R

class ShowDetailsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalCommentsFragment(
      slug: String,
      title: String,
      language: String
    ): NavDirections = ActionGlobalCommentsFragment(slug, title, language)

    /**
     * The defaults match those of the data class below, so callers may omit either argument;
     * autoPlay stays false unless passed.
     */
    fun actionGlobalShowDetailsFragment(uniqueSlug: String = "", autoPlay: Boolean =
        false): NavDirections = ActionGlobalShowDetailsFragment(uniqueSlug, autoPlay)

    private data class ActionGlobalCommentsFragment(
      val slug: String,
      val title: String,
      val language: String
    ) : NavDirections {
      override val actionId: Int = R.id.action_global_commentsFragment

      override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("slug", slug)
          result.putString("title", title)
          result.putString("language", language)
          return result
        }
    }

    private data class ActionGlobalShowDetailsFragment(
      val uniqueSlug: String = "",
      val autoPlay: Boolean = false
    ) : NavDirections {
      override val actionId: Int = R.id.action_global_showDetailsFragment

      override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("uniqueSlug", uniqueSlug)
          result.putBoolean("autoPlay", autoPlay)
          return result
        }
    }
  }
}

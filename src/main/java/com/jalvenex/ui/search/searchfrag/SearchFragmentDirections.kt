/*
 * Builds the navigation action from the search screen to the search result screen, packing the
 * query string and search type into the argument bundle under the keys "query" and "searchType".
 */
package com.jalvenex.ui.search.searchfrag

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalvenex.R

class SearchFragmentDirections private constructor() {
  private data class ActionSearchFragmentToSearchResultFragment(
    val query: String = "",
    val searchType: Int = 0
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_searchFragment_to_searchResultFragment

    /**
     * A new bundle is built on each read of arguments.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("query", this.query)
      result.putInt("searchType", this.searchType)
      return result
    }
  }

  companion object {
    fun toSearchResultFragment(query: String, searchType: Int): NavDirections =
        ActionSearchFragmentToSearchResultFragment(query, searchType)
  }
}

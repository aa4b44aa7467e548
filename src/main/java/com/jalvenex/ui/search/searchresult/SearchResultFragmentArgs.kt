/*
 * Navigation arguments for the search result screen: a query that defaults to empty and a search
 * type that defaults to 0. fromBundle uses the default for any missing key and rejects a query key
 * that is present but null.
 */
package com.jalvenex.ui.search.searchresult

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchResultFragmentArgs(
        val query: String = "",
        val searchType: Int = 0
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchResultFragmentArgs {
            // Makes the bundle unparcel with this class's loader before any values are read.
            bundle.classLoader = SearchResultFragmentArgs::class.java.classLoader
            val tmpQuery: String?
            if (bundle.containsKey("query")) {
                tmpQuery = bundle.getString("query")
                if (tmpQuery == null) {
                    throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.")
                }
            } else {
                tmpQuery = ""
            }
            val tmpSearchType: Int
            // An absent key gives 0, matching the constructor default.
            if (bundle.containsKey("searchType")) {
                tmpSearchType = bundle.getInt("searchType")
            } else {
                tmpSearchType = 0
            }
            return SearchResultFragmentArgs(tmpQuery, tmpSearchType)
        }
    }
}

/*
 * Epoxy controller that builds one item model per search result and passes item clicks, with the
 * adapter position, to the callbacks its owner supplies.
 */
package com.jalvenex.ui.search.searchresult

import com.jalvenex.data.db.entity.SearchResult
import com.airbnb.epoxy.TypedEpoxyController

class SearchResultController(private val callbacks: SearchResultCallbacks) :
        TypedEpoxyController<List<SearchResult>>() {

    interface SearchResultCallbacks {
        fun onSearchResultClick(searchResult: SearchResult, position: Int)
    }

    override fun buildModels(results: List<SearchResult>?) {
        // A null list builds no models, and each model takes uniqueSlug as its id, so slugs should
        // be unique within one list.
        results?.forEach {
            SearchResultItemModel_()
                    .id(it.uniqueSlug)
                    .searchItem(it)
                    .clickListener { model, _, _, position ->
                        callbacks.onSearchResultClick(model.searchItem, position)
                    }
                    .addTo(this)
        }
    }
}

/*
 * Keeps the current query and search type and exposes the paged results for that query. Every
 * query emitted by search starts a fresh repository stream, and the stream reads the search type
 * at that moment. Results are cached in viewModelScope, so collectors share one stream.
 */
package com.jalvenex.ui.search.searchresult

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.ui.base.BaseViewModel
import com.jalvenex.data.db.entity.SearchResult
import app.repository.SearchRepository

class SearchViewModel(private val repo: SearchRepository) : BaseViewModel() {

    var query: String = ""

    private val queryLiveData = MutableLiveData<String>("")
    private val searchTypeLiveData = MutableLiveData<Int>(0)

    /**
     * switchMap drops the previous query's stream, and cachedIn keeps the new one in
     * viewModelScope so collectors don't restart it.
     */
    val results: LiveData<PagingData<SearchResult>> = queryLiveData.switchMap { queryString ->
        repo.search(queryString, searchTypeLiveData.value ?: 0, SearchResultPageKey)
                .cachedIn(viewModelScope)
    }

    fun search(query: String, searchType: Int) {
        // The type is set before the query because switchMap reads the type only when a new query
        // is emitted.
        searchTypeLiveData.value = searchType
        queryLiveData.value = query
    }

    /**
     * This does not reload the results by itself; the type applies to the next call to search.
     */
    fun setSearchType(searchType: Int) {
        searchTypeLiveData.value = searchType
    }

    companion object {
        private const val SearchResultPageKey = "search_result_page"
    }
}

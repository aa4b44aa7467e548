/*
 * Loads search results page by page for the Paging library. Each load posts a JSON body with the
 * query, page number and load size to the search endpoint, maps the response, and returns a page
 * keyed by page number starting at 1. Loading page 1 also sends one analytics event with the
 * result titles. IO and HTTP failures are recorded and returned as LoadResult.Error instead of
 * being thrown.
 */
package com.jalvenex.ui.search.searchresult

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.jalvenex.data.db.entity.SearchResult
import analytics.events.SearchEventBuilder
import app.mapper.DataMappers
import app.api.ApiService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.koin.java.KoinJavaComponent.inject
import reporting.Analytics
import retrofit2.HttpException
import analytics.tracker.EventTracker
import java.io.IOException

class SearchPagingSource(
        private val api: ApiService,
        private val query: String,
        private val pageSize: Int,
        private val SEARCH_RESULT_PAGE: String
) : PagingSource<Int, SearchResult>() {

    /**
     * Resolved lazily from Koin the first time an event is tracked.
     */
    val analytics: EventTracker by inject(EventTracker::class.java)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchResult> {
        return try {
            // A null key means an initial load, or a refresh with no anchor, so it starts from
            // page 1.
            val page = params.key ?: 1

            val jsonStr =
                    JSONObject()
                            .apply {
                                put("search", query)
                                put("page", page)
                                // loadSize comes from Paging and can be larger than pageSize on
                                // the first load; pageSize is only reported to analytics.
                                // SearchRepository sets the first load to one page, so pages don't overlap.
                                put("page_size", params.loadSize)
                            }
                            .toString()

            val response =
                    DataMappers.toSearchResult(api.search(jsonStr.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
                            )

            // A null result list is treated as empty, which also ends appending because nextKey
            // becomes null.
            val results = response.results ?: listOf()

            // Fires whenever page 1 is loaded, including a refresh whose key resolves to page 1.
            if (page == 1) {
                analytics.trackEvent(
                        SearchEventBuilder.create(
                                query,
                                results.map { it.title },
                                pageSize,
                                SEARCH_RESULT_PAGE
                        )
                )
            }

            // Example: page 3 with ten results gives prevKey 2 and nextKey 4, while page 1 has no
            // previous page.
            LoadResult.Page(
                    data = results,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (results.isEmpty()) null else page + 1
            )
        } catch (e: IOException) {
            Analytics.instance().recordException(e)
            LoadResult.Error(e)
        } catch (e: HttpException) {
            Analytics.instance().recordException(e)
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, SearchResult>): Int? {
        return state.anchorPosition?.let { anchor ->
            val page = state.closestPageToPosition(anchor)
            // The closest page's own number is prevKey + 1, or nextKey - 1 when it has no previous
            // page; for example, prevKey 2 gives 3.
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }
    }
}

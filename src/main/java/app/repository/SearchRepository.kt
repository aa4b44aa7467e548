package app.repository

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import app.api.ApiService
import app.data.dao.SearchResultDao
import app.data.dao.SearchSectionDao
import app.mapper.DataMappers
import com.jalvenex.data.db.entity.SearchResult
import com.jalvenex.data.db.entity.SearchSection
import com.jalvenex.ui.search.searchresult.SearchPagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import logging.AppLogger
import network.ApiErrorResponse
import network.ApiSuccessResponse
import network.NetworkUtils
import resource.Resource

/**
 * Search: the search screen's carousels, fetched and kept in Room like the dashboard, and the
 * paged results of a query.
 */
class SearchRepository(
    private val apiService: ApiService,
    private val searchSectionDao: SearchSectionDao,
    private val searchResultDao: SearchResultDao
) {

    fun fetchSearchData(): Flow<Resource<List<SearchSection>>> = flow {
        emit(Resource.loading(null))
        val cached = searchSectionDao.observeAll().first()
        if (!NetworkUtils.instance.isConnected) {
            emitAll(searchSectionDao.observeAll().map { Resource.success(it) })
            return@flow
        }
        emit(Resource.loading(cached))
        apiService.fetchSearchData().collect { response ->
            when (response) {
                is ApiSuccessResponse -> {
                    response.body?.let { DataMappers.toSearchData(it) }?.let { searchSectionDao.replaceAll(it) }
                    emitAll(searchSectionDao.observeAll().map { Resource.success(it) })
                }
                is ApiErrorResponse -> {
                    AppLogger.log("searchRes: onFetchFailed: statusCode: ${response.statusCode} with body: ${response.body}")
                    emitAll(searchSectionDao.observeAll().map { Resource.error(response.body, it) })
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    /** The results of [query], a page at a time; [searchType] is reported with the first page. */
    fun search(query: String, searchType: Int, pageKey: String): LiveData<PagingData<SearchResult>> =
        Pager(
            config = PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false),
            pagingSourceFactory = { SearchPagingSource(apiService, query, searchType, pageKey) }
        ).liveData

    companion object {
        private const val PAGE_SIZE = 10
    }
}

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
import network.ApiErrorResponse
import network.ApiSuccessResponse
import network.NetworkUtils
import resource.Resource

/** The search screen's carousels (kept in Room) and its paged results. */
class SearchRepository(
    private val apiService: ApiService,
    private val sectionDao: SearchSectionDao,
    private val resultDao: SearchResultDao
) {

    /** Emits loading with the stored sections, then the stored sections after a refresh from the backend. */
    fun fetchSearchData(): Flow<Resource<List<SearchSection>>> = flow {
        emit(Resource.loading(sectionDao.observeAll().first()))
        if (!NetworkUtils.instance.isConnected) {
            emitAll(sectionDao.observeAll().map { Resource.success(it) })
            return@flow
        }
        apiService.fetchSearchData().collect { response ->
            when (response) {
                is ApiSuccessResponse -> {
                    response.body?.let { sectionDao.replaceAll(DataMappers.toSearchData(it)) }
                    emitAll(sectionDao.observeAll().map { Resource.success(it) })
                }
                is ApiErrorResponse -> emitAll(sectionDao.observeAll().map { Resource.error(response.body, it) })
                else -> Unit
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Results for [query], PAGE_SIZE a page, the first load included (the source numbers pages by
     * their size, so a larger first load would overlap page 2); [searchType] 1 is a spoken query.
     */
    fun search(query: String, searchType: Int, pageKey: String): LiveData<PagingData<SearchResult>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE, enablePlaceholders = false)) {
            SearchPagingSource(apiService, query, PAGE_SIZE, pageKey)
        }.liveData

    companion object {
        const val PAGE_SIZE = 10
    }
}

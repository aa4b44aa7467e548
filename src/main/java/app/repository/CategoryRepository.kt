/*
 * Serves the category list as a flow of Resource states, reading rows from CategoryDao and asking
 * ApiService for fresh data only when the device is online and the "categories" key of a 30-second
 * ExpiringCache reports expired. Collectors get loading first; without a fetch they get the live
 * table as success. With a fetch they get the stored rows as loading, and then the table as
 * success after a non-empty response is upserted, or as error after a failed call, which
 * invalidates the key. All of this runs on the IO dispatcher.
 */
package app.repository

import reporting.Analytics
import app.api.ApiService
import app.cache.framework.ExpiringCache
import app.data.dao.CategoryDao
import logging.AppLogger
import app.mapper.DataMappers
import network.NetworkUtils
import network.ApiErrorResponse as ApiError
import network.ApiSuccessResponse as ApiSuccess
import resource.Resource
import com.jalvenex.data.db.entity.Category
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.TimeUnit

class CategoryRepository(
    private val apiService: ApiService,
    private val dao: CategoryDao
) {

    /**
     * The "categories" key of this cache sets how often the network is asked; it is read before
     * each fetch and invalidated after a failed one.
     */
    private val cache = ExpiringCache<String>(30, TimeUnit.SECONDS)

    fun fetchCategories(): Flow<Resource<List<Category>>> = flow {

        emit(Resource.loading<List<Category>>(null))

        // logic to fetch network request or get from local
        val cachedCategories = dao.observeAll().first()
        val isOnline = NetworkUtils.instance.isConnected
        val isDataExpired = cache.isExpired("categories")
        val shouldFetch = isOnline && isDataExpired
        AppLogger.log("categories: shouldFetch: $isOnline && $isDataExpired = $shouldFetch")
        // Offline or not expired: no network call, and emitAll keeps forwarding table changes as
        // success.
        if (!shouldFetch) {
            emitAll(dao.observeAll().map { categories ->
                Resource.success(categories)
            })
            return@flow
        }

        // The stored rows go out as loading data so the caller can show them while the request
        // runs.
        emit(Resource.loading(cachedCategories))

        apiService.fetchCategories().collect { networkResult ->
            when (networkResult) {
                is ApiSuccess -> {
                    // save to local room
                    networkResult.body?.let { response ->
                        val categories = DataMappers.toCategories(response)
                        // An empty mapped list is not written, so the rows already stored stay as
                        // they are.
                        if(categories.isNotEmpty()) {
                            dao.upsert(categories)
                        }
                    }

                    // update ui
                    val flowCategories = dao.observeAll().map {
                        Resource.success(it)
                    }
                    emitAll(flowCategories)
                }
                is ApiError -> {
                    Analytics.getInstance()
                        .log("categoryRes: onFetchFailed: statusCode: ${networkResult.statusCode} with body: ${networkResult.body}")
                    AppLogger
                        .log("categoryRes: onFetchFailed: statusCode: ${networkResult.statusCode} with body: ${networkResult.body}")
                    cache.invalidate("categories") // remove from cache so that it can fetch again

                    val flowCategories = dao.observeAll().map {
                        // The error carries the response body as its message and the current table
                        // rows as its data.
                        Resource.error(networkResult.body, it)
                    }
                    emitAll(flowCategories)
                }

                else -> {
                }
            }
        }
    }.flowOn(Dispatchers.IO)

}

/*
 * Exposes an ImageAsset as a Flow of Resource states that runs on the IO dispatcher. It first
 * emits loading with no data. When offline, it streams the stored value from the DAO as success.
 * Otherwise it calls the API, saves a mapped successful body, and streams stored values as
 * success; a failed response is logged and streamed as error.
 */
package app.repository

import reporting.Analytics
import network.ApiErrorResponse as ApiError
import network.ApiSuccessResponse as ApiSuccess
import resource.Resource as Resource2
import app.data.dao.CategoryStoreBase
import com.jalvenex.data.db.entity.ImageAsset
import logging.AppLogger
import app.mapper.DataMappers
import app.api.ApiService
import network.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ImageAssetRepository(private val apiService: ApiService, private val dao: CategoryStoreBase) {

    fun fetchImageAsset(): Flow<Resource2<ImageAsset>?> {
        return flow<Resource2<ImageAsset>?> {
            emit(Resource2.loading(null))

            val imageAssetFlow = dao.observeCategories()
            // firstOrNull takes only the first stored value, or null if the flow ends empty, so
            // the loading state below can carry it while the request runs.
            val cached = imageAssetFlow.firstOrNull()

            // Offline: serve only what is cached
            if (!NetworkUtils.instance.isConnected) {
                // The flow returns after this branch, so without a connection the API is never
                // called.
                dao.observeCategories().collect {
                    emit(Resource2.Companion.success(it))
                }
                return@flow
            }

            emit(Resource2.loading(cached))
            apiService.fetchImageAsset().collect { response ->
                if (response is ApiSuccess) {
                    val data = response.body
                    // A null body skips saving, but stored data is still emitted as success.
                    data?.let {
                        val subChannel = DataMappers.toImageAsset(data)
                        dao.saveCategories(subChannel)

                    }
                    // Success comes from the DAO rather than the mapped body, so callers see what
                    // was actually stored.
                    dao.observeCategories().collect { imageAsset ->
                        emit(Resource2.Companion.success(imageAsset))
                    }

                } else if (response is ApiError) {
                    val body = response.body
                    val statusCode = response.statusCode
                    // The failure goes to both Analytics and AppLogger; each emitted error carries
                    // the response body as its message along with stored data.
                    Analytics.instance()
                        .logError("fetchSubscribeChannel: onFetchFailed: statusCode: $statusCode with body: $body")
                    AppLogger.logger.log("fetchSubscribeChannel: onFetchFailed: statusCode: $statusCode with body: $body")
                    dao.observeCategories().collect { imageAsset ->
                        emit(Resource2.Companion.error(response.body, imageAsset))
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}

/*
 * Exposes the liked-episode list as a Flow of Resource states on the IO dispatcher. It emits
 * loading, then stored data as success when offline. Otherwise it fetches from the API and
 * replaces or clears the stored list before streaming it as success. A failed response streams
 * stored data as error instead.
 */
package app.repository

import network.ApiErrorResponse as ApiError
import network.ApiSuccessResponse as ApiSuccess
import resource.Resource as Resource2
import app.data.dao.LikedEpisodeDaoBase
import com.jalvenex.data.db.entity.LikedEpisode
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

class LikesRepository(private val apiService: ApiService, private val dao: LikedEpisodeDaoBase) {

    fun fetchLikedEpisode(): Flow<Resource2<List<LikedEpisode>?>?> {
        return flow<Resource2<List<LikedEpisode>?>?> {
            emit(Resource2.loading(null))
            // Cached is the first stored list, or null when the flow ends with no value; it is
            // attached to the second loading state.
            val cached = dao.observeAll().firstOrNull()
            if (!NetworkUtils.instance.isConnected) {
                dao.observeAll().collect {
                    emit(Resource2.Companion.success(it))
                }
                return@flow
            }
            emit(Resource2.loading(cached))

            // fetch from api and cache it in database to show from cache

            apiService.fetchLikedEpisodes().collect { response ->
                if (response is ApiSuccess) {
                    val data = response.body
                    data?.let {
                        val subChannel = DataMappers.toLikedList(data)
                        // A null or empty mapped list clears the store instead of calling
                        // replaceAll, so having no likes on the server leaves no stored rows.
                        if (subChannel == null || subChannel.isEmpty()) {
                            dao.clearAll()
                        } else {
                            dao.replaceAll(subChannel)
                        }
                    }
                    // Emission reads back from the DAO, so success reflects the replaced or
                    // cleared contents.
                    dao.observeAll().collect { likedEpisode ->
                        emit(Resource2.Companion.success(likedEpisode))
                    }
                } else if (response is ApiError) {
                    val body = response.body
                    val statusCode = response.statusCode
                    // Here the failure is logged only through AppLogger, with status code and
                    // body.
                    AppLogger.logger.log("Subscription: onFetchFailed: statusCode: $statusCode with body: $body")
                    dao.observeAll().collect { likedEpisode ->
                        emit(Resource2.Companion.error(response.body, likedEpisode))
                    }

                }

            }

        }.flowOn(Dispatchers.IO)
    }
}

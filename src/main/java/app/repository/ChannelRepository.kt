/*
 * Exposes two cold flows that report the channel list and the subscription state as loading,
 * success or error resources backed by local DAOs. Each first emits a loading state with no data,
 * then either serves the DAO's observed rows directly or emits the stored rows as loading while
 * calling the API. A successful response is mapped and written to the DAO, and the emitted data is
 * then re-read from the DAO. Errors are logged to analytics and the app logger, and emitted
 * together with the stored rows. Channel fetches also depend on a 30-second expiring cache entry,
 * while subscription requests only need a network connection, and both flows run on the IO
 * dispatcher.
 */
package app.repository

import reporting.Analytics
import app.cache.framework.ExpiringCache
import network.ApiErrorResponse as ApiError
import network.ApiSuccessResponse as ApiSuccess
import resource.Resource as Resource2
import app.data.dao.ChannelDao
import app.data.dao.SubscriptionDaoBase
import app.api.ApiService
import app.mapper.DataMappers
import logging.AppLogger
import network.NetworkUtils
import com.jalvenex.data.db.entity.Channel
import com.jalvenex.data.db.entity.HasSubscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ChannelRepository(
    private val apiService: ApiService,
    private val channelDao: ChannelDao,
    private val subscribeDao: SubscriptionDaoBase
) {
    /**
     * Only the "channels" key is used; it gates whether fetchChannels calls the network.
     */
    private val cache = ExpiringCache<String>(30, TimeUnit.SECONDS)

    fun fetchChannels(): Flow<Resource2<List<Channel>>> = flow {
        emit(Resource2.loading<List<Channel>>(null))

        // Read the locally stored channels first
        val cached = channelDao.observeAll().first()
        // Both checks are evaluated once, without short-circuiting
        val isConnected = NetworkUtils.instance.isConnected
        val cacheExpired = cache.isExpired("channels")
        val shouldFetch = isConnected and cacheExpired
        AppLogger.log("channels: shouldFetch: $isConnected && $cacheExpired = $shouldFetch")
        if (!shouldFetch) {
            // When offline or the cache entry is still fresh, this flow just mirrors the DAO's
            // rows as success for as long as the DAO flow keeps emitting.
            channelDao.observeAll().map { Resource2.success(it) }.let { emitAll(it) }
            return@flow
        }

        // Online and cache expired: emit stored data while fetching remote
        emit(Resource2.loading(cached))

        // emitAll inside collect suspends until the DAO flow ends, so any later API response is
        // handled only after that.
        apiService.getChannels().collect { apiResponse ->
            when (apiResponse) {
                is ApiSuccess -> {
                    val body = apiResponse.body
                    if (body != null) {
                        val channels = DataMappers.toChannels(body)
                        // An empty mapped list is not upserted, so the rows already stored stay as
                        // they are.
                        if (channels.isNotEmpty()) channelDao.upsert(channels)
                    }
                    // A null body still reaches this line, so the stored rows are emitted as
                    // success.
                    emitAll(channelDao.observeAll().map { Resource2.success(it) })
                }
                is ApiError -> {
                    val statusCode = apiResponse.statusCode
                    val bodyError = apiResponse.body
                    val message = "channelRes: onFetchFailed: statusCode: $statusCode with body: $bodyError"
                    Analytics.get().log(message)
                    AppLogger.log(message)
                    // The entry is invalidated before the error is emitted, which makes a retry
                    // possible on the next call.
                    cache.invalidate("channels")
                    emitAll(channelDao.observeAll().map { Resource2.error(apiResponse.body, it) })
                }
            }
        }
    }.flowOn(Dispatchers.IO)

    fun fetchSubscribeChannel(uniqueSlug: String, subscribe: Boolean): Flow<Resource2<HasSubscribe?>> = flow {
        emit(Resource2.loading<HasSubscribe?>(null))
        val cachedSub = subscribeDao.observeSubscriptions().first()
        if (!NetworkUtils.instance.isConnected) {
            emitAll(subscribeDao.observeSubscriptions().map { Resource2.success(it) })
            return@flow
        }
        emit(Resource2.loading(cachedSub))
        val paramsJson = JSONObject()
        // With slug "news", true gives {"channel_slug":"news","unsubscribe":true}, while false
        // gives {"channel_slug":"news"}.
        val params = if (subscribe) {
            paramsJson.put("channel_slug", uniqueSlug)
            paramsJson.put("unsubscribe", subscribe)
            paramsJson.toString()
        } else {
            paramsJson.put("channel_slug", uniqueSlug)
            paramsJson.toString()
        }
        val mediaType = "application/json; charset=utf-8".toMediaType()
        // The JSON string is sent as the raw request body with a UTF-8 JSON content type.
        val body = params.toRequestBody(mediaType)
        apiService.subscribe(body).collect { apiResponse ->
            when (apiResponse) {
                is ApiSuccess -> {
                    val body = apiResponse.body
                    if (body != null) {
                        val sub = DataMappers.toSubscribe(body)
                        // The mapped subscription replaces the stored one before the DAO is
                        // observed again.
                        subscribeDao.replaceSubscription(sub)
                    }
                    emitAll(subscribeDao.observeSubscriptions().map { Resource2.success(it) })
                }
                is ApiError -> {
                    val code = apiResponse.statusCode
                    val message = "fetchSubscribeChannel: onFetchFailed: statusCode: $code with body: ${apiResponse.body}"
                    Analytics.get().log(message)
                    AppLogger.log(message)
                    // The error body travels with the currently stored subscriptions, so the UI
                    // can still show them.
                    emitAll(subscribeDao.observeSubscriptions().map { Resource2.error(apiResponse.body, it) })
                }
            }
        }
    }.flowOn(Dispatchers.IO)
}

/*
 * Streams subscription sections as Resource states, combining a local DAO with a network fetch. It
 * first emits loading. When offline, it mirrors the DAO as success. Otherwise it emits the cached
 * rows as loading, collects the API flow, stores mapped success bodies through the DAO, and then
 * mirrors the DAO as success or error. Everything runs on Dispatchers.IO.
 */
package app.repository

import app.api.ApiService
import com.jalvenex.data.db.entity.SubscriptionSection
import app.data.dao.SectionDaoBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.mapper.DataMappers
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import network.ApiErrorResponse as ApiError
import network.ApiSuccessResponse as ApiSuccess
import network.NetworkUtils
import resource.Resource
import timber.log.Timber

class SubscriptionRepository(
    private val apiService: ApiService,
    private val dao: SectionDaoBase
) {

    fun fetchSubscription(): Flow<Resource<List<SubscriptionSection>>> = flow {

        // 🔄 Loading
        emit(Resource.loading(null))

        // first() takes one snapshot, so the cached rows can travel with the loading state.
        val cached = dao.observeSections().first()

        // ❌ No Internet
        if (!NetworkUtils.instance.isConnected) {
            // This collect keeps emitting on every DAO change and ends only if the DAO flow
            // completes.
            dao.observeSections().collect {
                emit(Resource.success(it))
            }
            // Returning here skips the network path entirely when offline.
            return@flow
        }

        // ✅ Emit cached first
        emit(Resource.loading(cached))

        // 🌐 Network fetch
        apiService.fetchSubscription().collect { resource ->

            when (resource) {

                is ApiSuccess -> {
                    val apiResponse = resource.body

                    apiResponse?.let {
                        val mapped = DataMappers.toSubscriptionSection(it)

                        // A null or empty mapping leaves the stored rows untouched rather than
                        // clearing them.
                        if (!mapped.isNullOrEmpty()) {
                            dao.replaceSections(mapped)
                        }
                    }

                    // This nested collect suspends inside the API collect, so later API emissions
                    // are processed only after the DAO flow completes.
                    dao.observeSections().collect {

                        emit(Resource.success(it))
                    }
                }

                is ApiError -> {
                    val errorBody = resource.body
                    val statusCode = resource.statusCode

                    FirebaseCrashlytics.getInstance().log(
                        "Subscription: onFetchFailed: statusCode: $statusCode with body: $errorBody"
                    )
                    Timber.d(
                        "Subscription: onFetchFailed: statusCode: $statusCode with body: $errorBody"
                    )
                    dao.observeSections().collect {

                        // Errors still carry the current DAO rows, so callers can show stale data.
                        emit(Resource.error(errorBody, it))
                    }
                }

                else -> {}
            }
        }

    }.flowOn(Dispatchers.IO)
}

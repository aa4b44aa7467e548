package app.repository

import api.ApiService
import com.jalvenex.data.db.entity.SubscriptionSection
import app.data.dao.SectionDaoBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mapper.toSubscriptionSections
import network.ApiError
import network.ApiSuccess
import network.Resource
import pp.z0_2
import util.NetworkUtils

class SubscriptionRepository(
    private val apiService: ApiService,
    private val dao: SectionDaoBase
) {

    fun fetchSubscription(): Flow<Resource<List<SubscriptionSection>>> = flow {

        // 🔄 Loading
        emit(Resource.loading(null))

        // Snapshot of the stored sections, taken once so the loading state below can carry
        // whatever was cached before the request.
        val cached = dao.observeSections().first()

        // ❌ No Internet
        if (!NetworkUtils.getInstance().isNetworkAvailable) {
            // When offline, stored rows are reported as success and every later database change
            // keeps being emitted; the network is never tried.
            dao.observeSections().collect {
                emit(Resource.success(it))
            }
            return@flow
        }

        // ✅ Emit cached first
        emit(Resource.loading(cached))

        // 🌐 Network fetch
        apiService.fetchSubscription().collect { resource ->

            when (resource) {

                is ApiSuccess -> {
                    val apiResponse = resource.data

                    apiResponse?.let {
                        val mapped = it.toSubscriptionSections()

                        // A null or empty mapped result keeps the existing rows instead of
                        // clearing the cache.
                        if (!mapped.isNullOrEmpty()) {
                            dao.replaceSections(mapped)
                        }
                    }

                    dao.observeSections().collect {

                        emit(Resource.success(it))
                    }
                }

                is ApiError -> {
                    val errorBody = resource.errorBody
                    val statusCode = resource.code

                    w4.a_2.a().g(
                        "Subscription: onFetchFailed: statusCode: $statusCode with body: $errorBody"
                    )
                    yr.a_2.a.a(
                        "Subscription: onFetchFailed: statusCode: $statusCode with body: $errorBody"
                    )
                    dao.observeSections().collect {

                        // Errors still carry the stored rows, so callers can show cached sections
                        // next to the error body.
                        emit(Resource.error(errorBody, it))
                    }
                }

                else -> {}
            }
        }

    }.flowOn(z0_2.b())
}

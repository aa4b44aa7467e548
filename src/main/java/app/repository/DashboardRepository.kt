/*
 * Serves banners and dashboard sections as flows of Resource, where the DAOs supply every emitted
 * list and the network only refreshes them. Each fetch emits loading, decides from connectivity
 * and its ExpiringCache whether to call ApiService, writes any mapped response into its DAO, then
 * streams the DAO's observed rows. Banners use bannerCache and bannerDao; sections use
 * sectionCache and sectionDao.
 */
package app.repository

import androidx.lifecycle.LiveData
import reporting.Analytics
import app.cache.framework.ExpiringCache
import app.data.dao.BannerDaoBase
import app.data.dao.SectionDao
import logging.AppLogger
import app.mapper.DataMappers
import app.api.ApiService
import network.ApiErrorResponse as ApiError
import network.ApiSuccessResponse as ApiSuccess
import network.NetworkUtils
import resource.Resource
import com.jalvenex.data.db.entity.Banner
import com.jalvenex.data.db.entity.Section
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.util.concurrent.TimeUnit

class DashboardRepository(
    val apiService: ApiService,
    private val bannerDao: BannerDaoBase,
    private val sectionDao: SectionDao
) {
    /**
     * Each cache is checked under a single key, "banners" or "dashboard", with a 30-second window,
     * and the key passed to isExpired must match the one passed to invalidate.
     */
    private val bannerCache = ExpiringCache<String>(30, TimeUnit.SECONDS)
    private val sectionCache = ExpiringCache<String>(30, TimeUnit.SECONDS)


    /**
     * Reads only the local store through the slug lookup, with no network call or expiry check.
     */
    fun getSectionsByType(sectionType: String): LiveData<List<Section>> {
        return sectionDao.observeBySlug(sectionType)
    }

    /**
     * Fetches banners from network, persists them locally, then serves them from the local store.
     */
    fun fetchBanners(): Flow<Resource<List<Banner>>> = flow {
        // Because of flowOn(Dispatchers.IO), this body, the DAO reads and the API collection run
        // on the IO dispatcher.
        emit(Resource.loading(null))

        // One snapshot of the stored banners lets the second loading emission carry them while the
        // request runs.
        val cached = bannerDao.observeBanners().first()
        // Both checks are evaluated so the log shows each of them
        val isNetworkAvailable = NetworkUtils.instance.isConnected
        val isExpired = bannerCache.isExpired("banners")
        val shouldFetch = isNetworkAvailable and isExpired

        AppLogger.log("banners: shouldFetch: $isNetworkAvailable && $isExpired = $shouldFetch")

        // For example, being online but not expired gives true and false, so shouldFetch is false
        // and only stored rows are emitted as success.
        if (!shouldFetch) {
            emitAll(bannerDao.observeBanners().map { Resource.success(it) })
            return@flow
        }

        emit(Resource.loading(cached))
        apiService.getBanners().collect { apiResource ->
            when (apiResource) {
                is ApiSuccess -> {
                    val banners = apiResource.body?.let { DataMappers.toBannerPage(it) }
                    // A null body or a null mapping leaves the stored banners untouched, and the
                    // existing rows are still emitted as success.
                    if (banners != null) {
                        bannerDao.replaceBanners(banners)
                    }
                    emitAll(bannerDao.observeBanners().map { Resource.success(it) })
                }

                is ApiError -> {
                    Analytics.getInstance()
                        .log("bannerRes: onFetchFailed: statusCode: ${apiResource.statusCode} with body: ${apiResource.body}")
                    AppLogger.log("bannerRes: onFetchFailed: statusCode: ${apiResource.statusCode} with body: ${apiResource.body}")
                    // Clears the same "banners" key that isExpired checks, then the stored rows
                    // are emitted as errors carrying the response body.
                    bannerCache.invalidate("banners")
                    emitAll(bannerDao.observeBanners().map { Resource.error(apiResource.body, it) })
                }

                else -> Unit
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Fetches dashboard sections from network, persists them locally, then serves them from the local store.
     */
    fun fetchDashboard(): Flow<Resource<List<Section>>> = flow {
        emit(Resource.loading(null))

        val cached = sectionDao.observeAll().first()
        // Both checks are evaluated so the log shows each of them
        val isNetworkAvailable = NetworkUtils.instance.isConnected
        val isExpired = sectionCache.isExpired("dashboard")
        val shouldFetch = isNetworkAvailable and isExpired

        AppLogger.log("dashboardv3: shouldFetch: $isNetworkAvailable && $isExpired = $shouldFetch")

        if (!shouldFetch) {
            emitAll(sectionDao.observeAll().map { Resource.success(it) })
            return@flow
        }

        emit(Resource.loading(cached))
        apiService.getDashboard().collect { apiResource ->
            when (apiResource) {
                is ApiSuccess -> {
                    // toDashboardPage may yield null, which leaves sections null and the stored
                    // sections kept.
                    val sections = apiResource.body?.let { DataMappers.toDashboardPage(it)?.sections }
                    if (sections != null) {
                        sectionDao.replaceAll(sections)
                    }
                    emitAll(sectionDao.observeAll().map { Resource.success(it) })
                }

                is ApiError -> {
                    // Unlike the banner path, failures here are logged only to AppLogger, not
                    // Analytics.
                    AppLogger.log("dashboardRes: onFetchFailed: statusCode: ${apiResource.statusCode} with body: ${apiResource.body}")
                    sectionCache.invalidate("dashboard")
                    emitAll(sectionDao.observeAll().map { Resource.error(apiResource.body, it) })
                }

                else -> Unit
            }
        }
    }.flowOn(Dispatchers.IO)
}

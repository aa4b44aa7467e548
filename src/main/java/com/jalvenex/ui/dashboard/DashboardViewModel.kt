/*
 * Holds the dashboard screen's data as LiveData. Banners, sections and image assets are fetched by
 * coroutines launched in init and again on refresh. Each coroutine collects a repository flow and
 * maps its LOADING, SUCCESS and ERROR states onto a private MutableLiveData. Show details, the
 * ralleNia list and banner ads are derived through switchMap from three input LiveData that the
 * screen sets via getShowId, getCategoryId and getRalleNiaId. Banners are narrowed to the stored
 * user's languages when that user has any, and errors are logged to Analytics and published as
 * error resources.
 */
package com.jalvenex.ui.dashboard

import reporting.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import com.jalvenex.data.db.entity.Banner
import com.jalvenex.data.db.entity.Section
import com.jalvenex.data.remote.RalleNiaResponse
import com.jalvenex.data.remote.ShowDetailsResponse
import com.jalvenex.data.remote.ads.BannerAdResponse
import com.jalvenex.player.PlayerModels
import com.jalvenex.vo.Resource
import resource.Resource as Resource2
import app.data.dao.TrackRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.livedata.SingleValueLiveData
import com.jalvenex.data.db.entity.ImageAsset
import app.repository.DashboardRepository
import app.repository.ImageAssetRepository
import app.repository.LanguageRepository

class DashboardViewModel(
    private val repo: DashboardRepository,
    private val languageRepo: LanguageRepository,
    private val imageAssetRepository: ImageAssetRepository
) : BaseViewModel() {

    /**
     * Backing fields for the three fetched streams; the getters expose them only as read-only
     * LiveData.
     */
    private val banners = MutableLiveData<Resource2<List<Banner>>>()
    private val sections = MutableLiveData<Resource2<List<Section>>>()
    private val showId = MutableLiveData<String>()
    private val categoryId = MutableLiveData<Int>()
    private val ralleNiaId = MutableLiveData<String>()
    private val imageAssets = MutableLiveData<Resource2<ImageAsset>>()
    /**
     * TrackRepository is resolved lazily from Koin and is first read in init through getService to
     * set playlist.
     */
    private val lazyService: Lazy<TrackRepository> = org.koin.java.KoinJavaComponent.inject(TrackRepository::class.java)
    private var playlist: LiveData<List<PlayerModels.PlayerTrack>>
    private val showDetails: LiveData<Resource<ShowDetailsResponse>>
    private val ralleNia: LiveData<Resource<List<RalleNiaResponse>>>
    val bannerAds: LiveData<Resource<List<BannerAdResponse>>>

    /** The Dolby asset level of a signed-in user, posted by the home screen when it starts. */
    val dolby = MutableLiveData<Int>()

    /**
     * The fetches start when the view model is created, so an observer attached later still
     * receives the latest value set on each LiveData.
     */
    init {

        fetchBanners()
        fetchDashboard()
        fetchImageAssets()
        languageRepo.languages
        playlist = getService().tracks

        // A null show id yields an empty SingleValueLiveData instead of a request. Otherwise
        // userUpdated is posted true and the result of getShowDetails for that id replaces the
        // previous source.
        showDetails = showId.switchMap { input ->
            if (input == null) {
                SingleValueLiveData.create()
            } else {
                userUpdated.postValue(true)

                authRepository.getShowDetails(input)
            }
        }


        // Both null and 0 map to an empty source, so setting categoryId to 0 clears ralleNia
        // rather than loading it. For example, 5 requests getContinueListening(5).
        ralleNia = categoryId.switchMap { size ->

            if (size != null && size != 0) {
                userUpdated.postValue(true)
                authRepository.getContinueListening(size!!)
            } else {
                SingleValueLiveData.create()
            }

        }

        // Unlike the two mappings above, this branch posts false to userUpdated before loading the
        // ads.
        bannerAds = ralleNiaId.switchMap { id ->

            if (id != null) {
                userUpdated.postValue(false)
                authRepository.getBannerAds(id)
            } else {
                SingleValueLiveData.create()
            }
        }
    }

    fun getBanners(): LiveData<Resource2<List<Banner>>> {
        return banners
    }

    fun getSections(): LiveData<Resource2<List<Section>>> {
        return sections
    }

    fun getImageAssets(): LiveData<Resource2<ImageAsset>> {
        return imageAssets
    }

    fun getRalleNia(): LiveData<Resource<List<RalleNiaResponse>>> {
        return ralleNia
    }

    fun getShowDetails(): LiveData<Resource<ShowDetailsResponse>> {
        return showDetails
    }

    /**
     * The id getters return the mutable LiveData itself, so the screen sets the value that drives
     * the matching switchMap in init.
     */
    fun getShowId(): MutableLiveData<String> {
        return showId
    }

    fun getCategoryId(): MutableLiveData<Int> {
        return categoryId
    }

    /** The ad type whose banners bannerAds loads. */
    fun getRalleNiaId(): MutableLiveData<String> {
        return ralleNiaId
    }

    fun getPlaylist(): LiveData<List<PlayerModels.PlayerTrack>> {
        return playlist

    }

    /**
     * Re-runs the three fetches, each in a new coroutine; coroutines launched earlier are neither
     * tracked nor cancelled here.
     */
    fun refresh() {
        fetchBanners()
        fetchDashboard()
        fetchImageAssets()
    }

    private fun getService(): TrackRepository {
        return lazyService.value
    }

    private fun fetchBanners() {
        // setValue is allowed inside the collector because viewModelScope dispatches on the main
        // thread.
        viewModelScope.launch {
            try {
                repo.fetchBanners().collect {
                    when (it.status) {
                        Resource2.Status.LOADING -> {
                            banners.setValue(Resource2.loading(null))
                        }
                        Resource2.Status.SUCCESS -> {
                            val list = it.data
                            // A null user gives an empty language list, which publishes the list
                            // unfiltered.
                            val user = getUser()


                            // With no stored user (a first start offline) there is no language to filter by
                            val languages = user?.userLangList.orEmpty().map { it.name }

                            if (languages.isEmpty()) {
                                banners.setValue(Resource2.success(list))
                            } else {
                                // Keep only the banners in one of the user's languages
                                list.orEmpty().filter { banner ->
                                    (languages.contains(banner.language))
                                }.let {
                                    banners.setValue(
                                        Resource2.success(it)
                                    )
                                }
                            }

                        }
                        Resource2.Status.ERROR -> {
                            Analytics.getInstance()
                                .log(it.message)
                            // If the error carries no message, the !! throws; the catch below then
                            // prints it and this collection ends.
                            banners.setValue(Resource2.error(it.message!!, null))
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }

    private fun fetchDashboard() {
        viewModelScope.launch {
            // userUpdated is posted once when the dashboard fetch starts, before any emission
            // arrives.
            userUpdated.postValue(true)
            try {
                repo.fetchDashboard().collect {
                    when (it.status) {
                        Resource2.Status.LOADING -> {
                            sections.setValue(Resource2.loading(null))
                        }
                        Resource2.Status.SUCCESS -> {
                            val list = it.data
                            timber.log.Timber.d("DashBoardData........$list")
                            sections.setValue(Resource2.success(list))

                        }
                        Resource2.Status.ERROR -> {
                            timber.log.Timber.d("DashBoardData........${it.message}")
                            Analytics.getInstance()
                                .log(it.message)

                            sections.setValue(Resource2.error(it.message!!, null))

                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    private fun fetchImageAssets() {
        viewModelScope.launch {
            try {
                // Null emissions from the image asset flow are dropped before their status is
                // read.
                imageAssetRepository.fetchImageAsset().filterNotNull().collect {

                    when (it.status) {
                        Resource2.Status.LOADING -> {
                            imageAssets.setValue(Resource2.loading(null))
                        }
                        Resource2.Status.SUCCESS -> {
                            imageAssets.setValue(Resource2.success(it.data))

                        }
                        Resource2.Status.ERROR -> {
                            // As in the other fetches, a missing message makes the !! throw. Here
                            // the throw happens before Analytics logs anything.
                            imageAssets.setValue(Resource2.error(it.message!!, null))
                            Analytics.getInstance()
                                .log(it.message)
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }

    }
}

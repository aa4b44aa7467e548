/*
 * Loads the user's liked episodes and exposes them as LiveData, along with show details for a
 * chosen episode and like or unlike requests. fetchLikedEpisode collects the repository flow and
 * turns each status into a Resource2 on likedEpisodes. Writing an id to the LiveData from
 * getEpisodeId drives showDetails through switchMap.
 */
package app.like

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.livedata.SingleValueLiveData
import app.repository.LikesRepository
import app.ui.base.BaseViewModel
import resource.Resource as Resource2
import resource.Resource.Status
import com.jalvenex.data.remote.LikeResponse
import com.jalvenex.data.remote.ShowDetailsResponse
import com.jalvenex.vo.Resource
import com.jalvenex.data.db.entity.LikedEpisode
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import logging.AppLogger

class LikesViewModel(private val repo: LikesRepository) : BaseViewModel() {

    private val loading = MutableLiveData<Boolean>()
    private val episodeIdTrigger = MutableLiveData<String>()
    private val message = MutableLiveData<String>()
    private val likedEpisodes = MutableLiveData<Resource2<List<LikedEpisode>>>()

    /** The slug of the episode last tapped, played once its show's details arrive. */
    val epiUniqueSlug = MutableLiveData<String>()

    init {
        // Skips the initial fetch while the profile repository reports an anonymous user.
        if (!userPreferences.isAnonymous) {
            fetchLikedEpisode()
        }
    }

    fun fetchLikedEpisode() {

        // This uses setValue, which must run on the main thread, so callers must invoke
        // fetchLikedEpisode from it.
        userUpdated.value = true

        viewModelScope.launch {
            try {
                // postValue is used because the collector may not run on the main thread, and
                // rapid posts can merge so observers see only the latest state. A null state or
                // any other status posts nothing.
                repo.fetchLikedEpisode().collect { state ->
                    when (state?.status) {
                        Status.LOADING -> likedEpisodes.postValue(Resource2.loading(null))
                        Status.SUCCESS -> likedEpisodes.postValue(Resource2.success(state.data ?: emptyList()))
                        Status.ERROR -> likedEpisodes.postValue(
                            Resource2.error(
                                state.message!!,
                                null
                            )
                        )
                        else -> {
                        }
                    }
                }
            } catch (e: Exception) {
                // Failures are logged and posted to likedEpisodes as an error.
                e.printStackTrace()
                likedEpisodes.postValue(Resource2.error(e.message ?: e.toString(), null))
            }
        }
    }

    fun getMessage(): MutableLiveData<String> {
        return message
    }

    fun getLikedEpisodes(): LiveData<Resource2<List<LikedEpisode>>> = likedEpisodes

    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    fun getShowDetails(): LiveData<Resource<ShowDetailsResponse>> {
        return showDetails
    }

    fun getEpisodeId(): MutableLiveData<String> {
        return episodeIdTrigger
    }

    /**
     * This is declared after init, which never reads it. The mapping runs only while showDetails
     * has an active observer, and each new id replaces the previous repository source. A null id
     * yields an empty source and leaves loading unchanged.
     */
    private val showDetails = episodeIdTrigger.switchMap { item ->
        if (item == null) {
            SingleValueLiveData.empty()
        } else {
            loading.value = true
            authRepository.getShowDetails(item)
        }
    }

    /**
     * The flag is passed through unchanged, and the returned LiveData comes straight from
     * authRepository.
     */
    fun hasLike(episodeId: String, isRemoveLike: Boolean): LiveData<Resource<LikeResponse>> {
        AppLogger.log("hasLike vm: $isRemoveLike")
        return authRepository.likeEpisode(episodeId, isRemoveLike)
    }
}

package cache

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.repository.PodcastRepository
import app.ui.base.BaseViewModel
import com.jalvenex.data.remote.LikeResponse
import com.jalvenex.data.remote.ShowDetailsResponse
import com.jalvenex.vo.Resource

/**
 * View model of the show-details and player screens: the show loaded by its slug, the episode
 * likes, and the repository that the screens send their analytics events through.
 */
class CacheStore : BaseViewModel() {

    /** True while a request of the player screen runs; its progress indicator follows it. */
    val likedLiveData = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> get() = likedLiveData

    val showSlugLiveData = MutableLiveData<String>()
    val episodeSlugLiveData = MutableLiveData<String>()

    /** Reloads the show each time a new show slug is set. */
    val showDetailsLiveData: LiveData<Resource<ShowDetailsResponse>> =
        showSlugLiveData.switchMap { authRepository.getShowDetails(it) }

    val apiService: PodcastRepository get() = authRepository

    fun getRepository(): PodcastRepository = authRepository

    fun likeTrack(episodeId: String, dislike: Boolean): LiveData<Resource<LikeResponse>> =
        authRepository.likeEpisode(episodeId, dislike)
}

package app.like

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalvenex.data.db.entity.LikedEpisode
import com.jalvenex.data.remote.ShowDetailsResponse
import com.jalvenex.vo.Resource
import resource.Resource as Resource2

// The names LikeFragment uses for members of the liked episode and of LikesViewModel.

/** The slug of the episode's show: LikeFragment fetches the show's details with it. */
val LikedEpisode.episodeId: String get() = albumSlug

val LikedEpisode.imageUrl: String get() = imageUri

/** The liked list's load flag: fetchLikedEpisode raises it, LikeFragment lowers it once the list shows. */
val LikesViewModel.loading: MutableLiveData<Boolean> get() = userUpdated

/** The show details' load flag: their fetch raises it, LikeFragment lowers it with the result. */
val LikesViewModel.detailsLoading: MutableLiveData<Boolean> get() = getLoading()

val LikesViewModel.likedEpisodes: LiveData<Resource2<List<LikedEpisode>>> get() = getLikedEpisodes()

val LikesViewModel.showDetails: LiveData<Resource<ShowDetailsResponse>> get() = getShowDetails()

/** Setting a show slug here fetches that show's details into showDetails. */
val LikesViewModel.episodeId: MutableLiveData<String> get() = getEpisodeId()

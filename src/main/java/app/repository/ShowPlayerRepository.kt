package app.repository

import androidx.lifecycle.LiveData
import app.api.ApiService
import app.episodes.EpisodePagingSource
import com.jalvenex.player.PlayerModels
import e1.s0_2
import e1.t0_2
import e1.u0_2
import e1.y0_2

class ShowPlayerRepository(
    private val apiService: ApiService,
) {
    fun getPagedShowPlayer(showId: String?, showSlug: String): LiveData<u0_2<PlayerModels.PlayerTrack>> {
        // Builds a new EpisodePagingSource on every call instead of reusing one instance.
        val pagingSourceFactory: () -> EpisodePagingSource = {
            EpisodePagingSource(apiService, showId, showSlug)
        }

        val config = t0_2(
            pageSize = SHOW_PAGE_SIZE,
            prefetchDistance = SHOW_PAGE_PREFETCH_DISTANCE,
            enablePlaceholders = false
        )

        val pagerLiveData = y0_2.b(
            s0_2(
                config,
                pagingSourceFactory = pagingSourceFactory
            )
        )

        return pagerLiveData
    }

    companion object {
        /**
         * Each page holds 25 episodes, and the prefetch distance of 8 is under a third of a page.
         */
        private const val SHOW_PAGE_SIZE = 25
        private const val SHOW_PAGE_PREFETCH_DISTANCE = 8
    }
}

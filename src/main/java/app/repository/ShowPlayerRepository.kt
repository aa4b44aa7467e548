/*
 * Builds a paged LiveData of player tracks for one show, with a Pager loading pages through
 * EpisodePagingSource from the API, the show id and the slug.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.api.ApiService
import app.episodes.EpisodePagingSource
import com.jalvenex.player.PlayerModels
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData

class ShowPlayerRepository(
    private val apiService: ApiService,
) {
    fun getPagedShowPlayer(showId: String?, showSlug: String): LiveData<PagingData<PlayerModels.PlayerTrack>> {
        // Pager calls this factory for each new generation, so an invalidated source is replaced
        // by a fresh one.
        val pagingSourceFactory: () -> EpisodePagingSource = {
            EpisodePagingSource(apiService, showId, showSlug)
        }

        // Pages hold 25 items, loading starts when the reader comes within 8 items of a loaded
        // edge, and placeholders are off.
        val config = PagingConfig(
            pageSize = SHOW_PAGE_SIZE,
            prefetchDistance = SHOW_PAGE_PREFETCH_DISTANCE,
            enablePlaceholders = false
        )

        val pagerLiveData = Pager(
            config,
            pagingSourceFactory = pagingSourceFactory
        ).liveData

        return pagerLiveData
    }

    companion object {
        private const val SHOW_PAGE_SIZE = 25
        private const val SHOW_PAGE_PREFETCH_DISTANCE = 8
    }
}

package app.episodes

import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.ApiService
import app.mapper.toPlayerTracks
import com.jalvenex.player.PlayerModels.PlayerTrack

class EpisodePagingSource(
    private val apiService: ApiService,
    private val showId: String?,
    private val showSlug: String
) : PagingSource<Int, PlayerTrack>() {
    override fun getRefreshKey(state: PagingState<Int, PlayerTrack>): Int? {
        return state.anchorPosition
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PlayerTrack> {
        return try {
            // A null key means the initial load, so paging starts at page 1.
            val page = params.key ?: 1
            val response = apiService.getEpisodes(showId, showSlug, page)
            // Page 1 gets no previous key, which stops backward loading; a null nextPage likewise
            // ends forward loading.
            LoadResult.Page(
                data = response.results.toPlayerTracks() ?: emptyList(),
                prevKey = if (page == 1) null else page - 1,
                nextKey = response.nextPage
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}

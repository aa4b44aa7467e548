/*
 * Loads one show's episodes page by page for Paging, keyed by page number starting at 1. Each load
 * fetches a page from apiService, maps its results to PlayerTrack and takes the next key from the
 * response, while any exception becomes LoadResult.Error.
 */
package app.episodes

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiService
import app.mapper.DataMappers
import com.jalvenex.player.PlayerModels.PlayerTrack

class EpisodePagingSource(
    private val apiService: ApiService,
    private val showId: String?,
    private val showSlug: String
) : PagingSource<Int, PlayerTrack>() {
    override fun getRefreshKey(state: PagingState<Int, PlayerTrack>): Int? {
        // The key is a page number, so the anchor item's page is found from its neighbours' keys.
        return state.anchorPosition?.let { anchor ->
            val page = state.closestPageToPosition(anchor)
            // If the anchor's page has prevKey 2, its key is 3; on the first page prevKey is null,
            // so nextKey 2 minus 1 gives 1.
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PlayerTrack> {
        return try {
            val page = params.key ?: 1
            val response = apiService.getEpisodes(showId, showSlug, page)
            LoadResult.Page(
                data = DataMappers.toTrack(response.results, "", 0),
                prevKey = if (page == 1) null else page - 1,
                nextKey = response.nextPage
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}

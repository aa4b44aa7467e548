package app.lorrino

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.squareup.moshi.JsonDataException
import app.api.ApiService
import retrofit2.HttpException
import java.io.IOException
import com.jalvenex.data.remote.NetworkLorriNoResult

class LorriNoPagingSource(
    private val apiService: ApiService,
    private val uniqueSlug: String
) : PagingSource<Int, NetworkLorriNoResult>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NetworkLorriNoResult> {
        // A null key means the first load, so page numbering starts at 0.
        val pageNumber = params.key ?: 0
        // This fixed limit ignores params.loadSize and should match pageSize 5 in
        // LorriNoRepository.
        val limit = 5  // Set the number of items per page
        // For example, page 2 gives offset 2 × 5 = 10, so items 10 to 14 are requested.
        val offset = pageNumber * limit  // Calculate the offset for pagination

        return try {
            // Log the current offset for debugging purposes
            Log.v("Check PAge Size", "..--offset key-----------." + offset)

            // Make the API call
            val networkResponse = apiService.getViewAllEpisodes(uniqueSlug, limit, offset)
            // A null result list counts as an empty page, which stops paging.
            val episodes = networkResponse.results ?: emptyList() // Ensure results is never null

            // prevKey is always null, so this list only loads forward.
            LoadResult.Page(
                data = episodes,
                prevKey = null,
                nextKey = if (episodes.isEmpty()) null else pageNumber + 1 // Increment page number if data is available
            )
        } catch (e: IOException) {
            LoadResult.Error(e) // Handle network-related errors
        } catch (e: HttpException) {
            LoadResult.Error(e) // Handle HTTP errors from the server
        } catch (e: JsonDataException) {
            LoadResult.Error(e) // Handle parsing errors
        } catch (e: Exception) {
            LoadResult.Error(e) // Handle any other unexpected errors
        }
    }

    override fun getRefreshKey(state: PagingState<Int, NetworkLorriNoResult>): Int? {
        // Returns the key to be used for refreshing the data
        // The key is a page number, so the anchor item's page is found from its neighbours' keys.
        return state.anchorPosition?.let { anchor ->
            val page = state.closestPageToPosition(anchor)
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }
    }
}

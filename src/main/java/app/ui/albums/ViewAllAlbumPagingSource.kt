/*
 * Loads the albums for one slug in pages of five, using the page number as the key and turning it
 * into an offset for the API call. Paging only moves forward: each page gets no previous key, and
 * an empty or null result ends the list. Failures are returned as LoadResult.Error rather than
 * thrown, so the paging library can show them and retry. getRefreshKey works out which page to
 * reload from the page nearest the anchor item.
 */
package app.ui.albums

import android.util.Log

import androidx.paging.PagingSource
import androidx.paging.PagingState

import app.api.ApiService
import com.jalvenex.data.remote.NetworkViewAllAlbumResult

import com.squareup.moshi.JsonDataException

import retrofit2.HttpException

import java.io.IOException

class ViewAllAlbumPagingSource(private val apiService: ApiService, private val uniqueSlug: String) :
        PagingSource<Int, NetworkViewAllAlbumResult>(){
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NetworkViewAllAlbumResult> {
        return try {

            // The first load has no key, so it starts at page 0.
            val nextPageNumber = params.key ?: 0
            // For example, key 2 gives offset 10, so items 10 to 14 are requested.
            val offset = nextPageNumber * 5
            Log.v("Check PAge Size", "..--offset key-----------." + offset)
            val response = apiService.fetchViewAllAlbums(uniqueSlug, 5, offset)

            // Any non-empty page gets a next key, so loading stops only once a page comes back
            // null or empty.
            val nextKey = if (response.results.isNullOrEmpty()) {
                null
            } else {
                nextPageNumber + 1
            }
            return LoadResult.Page(
                data = response.results ?: listOf(),
                prevKey = null,
                nextKey = nextKey
            )
        } catch (exception: IOException) {
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        } catch (exception: JsonDataException) {
            return LoadResult.Error(exception)
        } catch (exception: Exception) {
            return LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, NetworkViewAllAlbumResult>): Int? {

        // The key is a page number, so the anchor item's page is found from its neighbours' keys.
        return state.anchorPosition?.let { anchor ->
            val page = state.closestPageToPosition(anchor)
            // For example, a page whose prevKey is 2 gives 3; the first page has no prevKey, so
            // its nextKey 1 minus 1 gives 0.
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }
    }
}

/*
 * Wraps ViewAllAlbumPagingSource in a Pager for one slug and exposes the paged albums as LiveData.
 */
package app.ui.albums

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData

import app.api.ApiService
import com.jalvenex.data.remote.NetworkViewAllAlbumResult

class ViewAllAlbumRepository(private val apiService: ApiService){
    companion object {
        const val PAGE_SIZE = 5
    }
    fun pagedAlbums(uniqueSlug: String): LiveData<PagingData<NetworkViewAllAlbumResult>> {

        // The factory lambda makes a new paging source on each refresh. With placeholders off, the
        // list counts only loaded items. Prefetch distance 1 asks for the next page when the user
        // is within one item of the loaded end.
        return Pager(
                config = PagingConfig(
                        pageSize = PAGE_SIZE,
                        prefetchDistance = 1,
                        enablePlaceholders = false

                ),
                pagingSourceFactory = { ViewAllAlbumPagingSource(apiService, uniqueSlug) }
        ).liveData
    }
}

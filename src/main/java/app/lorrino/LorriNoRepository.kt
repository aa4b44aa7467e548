/*
 * Exposes a slug's paged results as LiveData, building a new paging source from the shared API
 * service whenever paging asks for one.
 */
package app.lorrino

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import com.jalvenex.data.remote.NetworkLorriNoResult
import app.api.ApiService

class LorriNoRepository(private val apiService: ApiService) {

    fun getPagingData(uniqueSlug: String): LiveData<PagingData<NetworkLorriNoResult>> {
        // A page size of 5 matches the paging source's fixed limit, and prefetchDistance 1 fetches
        // the next page once the last item is near.
        return Pager(
            config = PagingConfig(pageSize = 5, prefetchDistance = 1, enablePlaceholders = false),
            pagingSourceFactory = {
                LorriNoPagingSource(apiService, uniqueSlug)
            }
        ).liveData
    }

    companion object
}

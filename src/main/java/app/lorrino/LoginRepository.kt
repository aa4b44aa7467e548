package app.lorrino

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.ui.base.BaseViewModel
import com.jalvenex.data.remote.NetworkLorriNoResult
import com.jalvenex.data.remote.ShowDetailsResponse
import com.jalvenex.vo.Resource

/**
 * The view-all episodes grid of a dashboard section: the section's episodes, paged, and the show of
 * the episode tapped, fetched to play it.
 */
class LoginRepository(private val repository: LorriNoRepository) : BaseViewModel() {

    val loading = MutableLiveData<Boolean>()
    val showDetailsLoading = MutableLiveData<Boolean>()
    val sectionSlug = MutableLiveData<String>()
    val showSlug = MutableLiveData<String>()
    val epiUniqueSlug = MutableLiveData<String>()

    val episodes: LiveData<PagingData<NetworkLorriNoResult>> = sectionSlug.switchMap { slug ->
        repository.getPagingData(slug).cachedIn(viewModelScope)
    }

    val showDetails: LiveData<Resource<ShowDetailsResponse>> = showSlug.switchMap { slug ->
        authRepository.getShowDetails(slug)
    }
}

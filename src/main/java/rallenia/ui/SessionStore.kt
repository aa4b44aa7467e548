package rallenia.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.livedata.SingleValueLiveData
import app.ui.base.BaseViewModel
import com.jalvenex.data.remote.RalleNiaResponse
import com.jalvenex.data.remote.ShowDetailsResponse
import com.jalvenex.vo.Resource

/**
 * The continue-listening tab: setting [userId] loads the user's part-played episodes, and setting
 * [showSlug] loads the show of the tapped one, whose episode is [epiUniqueSlug].
 */
class SessionStore : BaseViewModel() {

    val isLoading = MutableLiveData<Boolean>()

    val isShowLoading = MutableLiveData<Boolean>()

    val userId = MutableLiveData<Int?>()

    val showSlug = MutableLiveData<String?>()

    val epiUniqueSlug = MutableLiveData<String?>()

    val ralleNiaData: LiveData<Resource<List<RalleNiaResponse>>> = userId.switchMap { id ->
        if (id == null) SingleValueLiveData.empty() else authRepository.getContinueListening(id)
    }

    /**
     * The show of a tap, handed to the view once: the view is created again on the way back to the profile, and
     * handed the show still held here it would play it again.
     */
    val showDetailsData: LiveData<Resource<ShowDetailsResponse>> = object : MediatorLiveData<Resource<ShowDetailsResponse>>() {
        private var pending = false

        override fun observe(owner: LifecycleOwner, observer: Observer<in Resource<ShowDetailsResponse>>) =
            super.observe(owner) { if (pending) { pending = false; observer.onChanged(it) } }

        override fun setValue(value: Resource<ShowDetailsResponse>?) {
            pending = true
            super.setValue(value)
        }
    }.apply {
        addSource(showSlug.switchMap { slug ->
            if (slug == null) SingleValueLiveData.empty() else authRepository.getShowDetails(slug)
        }) { value = it }
    }
}

/*
 * Loads the channel list once, when the view model is created, and turns each repository result
 * into a Resource on the channels LiveData. Before the load starts, userUpdated is set to true so
 * the fragment shows progress. The fragment sets it back to false once a result arrives.
 * Exceptions thrown while the flow is collected become an error Resource and are reported to
 * analytics.
 */
package com.jalvenex.ui.dashboard.tab.channel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import reporting.Analytics
import app.ui.base.BaseViewModel
import com.jalvenex.data.db.entity.Channel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.repository.ChannelRepository
import resource.Resource
import resource.Resource.Status.ERROR
import resource.Resource.Status.LOADING
import resource.Resource.Status.SUCCESS

class ChannelViewModel(
    private val repository: ChannelRepository
) : BaseViewModel() {

    private val _channels = MutableLiveData<Resource<List<Channel>>>()
    val channels: LiveData<Resource<List<Channel>>>
        get() = _channels

    /**
     * Fetching in init means the request runs once for each view model instance, not each time a
     * view observes it.
     */
    init {
        fetchChannels()
    }

    private fun fetchChannels() {
        viewModelScope.launch {
            // Set before collecting starts, so progress is visible for the whole request.
            userUpdated.value = true
            try {
                // map is used only for its side effects: each emission posts a matching Resource.
                // The empty collect() is what actually runs the flow.
                repository.fetchChannels().map { result ->
                    when (result.status) {
                        LOADING -> _channels.postValue(Resource.loading(null))
                        SUCCESS -> _channels.postValue(Resource.success(result.data))
                        ERROR -> {
                            _channels.postValue(Resource.error(result.message!!, null))
                            Analytics.instance().recordException(result.message)
                        }
                    }
                }.collect()
            } catch (exception: Exception) {
                exception.printStackTrace()
                // An exception with a null message falls back to its toString(), so the error
                // Resource always has a message.
                val message = exception.message ?: exception.toString()
                _channels.postValue(Resource.error(message, null))
                Analytics.instance().recordException(message)
            }
        }
    }
}

/*
 * Holds the live tab's screen state: on-air shows as LiveData of Resource, and the live-episode
 * sections taken from the dashboard repository. Construction starts a show fetch only when online.
 * refreshData, or its alias getLiveShows, repeats that fetch and also drains the dashboard flow.
 * userUpdated is set true before a fetch starts and false when the request succeeds, fails or
 * throws. fetchLiveChannels stands apart and returns channels to its caller instead of publishing
 * them.
 */
package com.jalvenex.ui.dashboard.tab.live

import reporting.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import com.jalvenex.data.db.entity.Section
import com.jalvenex.data.remote.LiveChannelsResponse
import com.jalvenex.data.remote.LiveShowResponse
import com.jalvenex.data.remote.RandomNameResponse
import com.jalvenex.vo.ContentType
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import logging.AppLogger
import network.NetworkUtils
import app.repository.DashboardRepository
import app.repository.LiveStreamRepository
import resource.Resource

class LiveListViewModel(
    private val liveRepository: LiveStreamRepository,
    private val dashboardRepository: DashboardRepository,
) :
    BaseViewModel() {

    private val _liveShows = MutableLiveData<Resource<List<LiveShowResponse>>>()
    val liveShows: LiveData<Resource<List<LiveShowResponse>>> = _liveShows

    private val _randomName = MutableLiveData<Resource<RandomNameResponse>>()
    val randomName: LiveData<Resource<RandomNameResponse>> = _randomName

    /**
     * Assigned at construction whether or not the device is online.
     * Observers must handle null.
     */
    var sections: LiveData<List<Section>>? = null
        private set

    init {
        if (NetworkUtils.instance.isConnected) {
            userUpdated.value = true
            fetchLiveShow()
        }
        sections = dashboardRepository.getSectionsByType(ContentType.LIVE_EPISODE.apiValue)
    }

    /* Fetch channel list for live view*/
    fun fetchLiveChannels(): LiveChannelsResponse? {
        // Neither this method nor the repository call is suspending, so the request runs on the
        // caller's thread. On success it returns the response body; otherwise it logs the HTTP
        // status code to analytics and the logger and returns null.
        var liveChannelsResponse: LiveChannelsResponse? = null
        val liveChannelTask = liveRepository.getLiveChannels()
        if (liveChannelTask.isSuccessful) {
            liveChannelsResponse = liveChannelTask.body()
        } else {
            Analytics.instance.logError(liveChannelTask.code().toString())
            AppLogger.instance.log("Unable to fetch channel list: ${liveChannelTask.code()}")
        }
        return liveChannelsResponse
    }

    /* Fetch  on-air show list for live view*/
    private fun fetchLiveShow() {
        // viewModelScope runs on the main dispatcher, which is why userUpdated and errorMessage
        // can be assigned directly with value inside this coroutine.
        viewModelScope.launch {
            // Connectivity is checked again because it may change between the caller's check and
            // the coroutine's start. When offline, this sets errorMessage and stops before any
            // request is made.
            if (!NetworkUtils.instance.isConnected) {
                Analytics.instance.logError("Please check your network connection")
                errorMessage.value = "Please check your network connection"
                return@launch
            }
            try {
                val task = liveRepository.getLiveShows()
                if (task.isSuccessful) {
                    _liveShows.postValue(Resource.success(task.body()))
                    userUpdated.value = false
                } else {
                    Analytics.instance.logError(task.message())
                    AppLogger.instance.log("Unable to fetch Dashboard list: ${task.code()}")
                    _liveShows.postValue(Resource.error(task.message(), null))
                    userUpdated.value = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                _liveShows.postValue(Resource.error(e.toString(), null))
                userUpdated.value = false
            }
        }
    }

    /** The refresh under the name the duplicate live list screen calls it by. */
    fun getLiveShows() = refreshData()

    /* Refresh on-air shows and dashboard sections*/
    fun refreshData() {
        // When offline the live shows report an error, which ends the refresh.
        if (NetworkUtils.instance.isConnected) {
            userUpdated.value = true
            fetchLiveShow()
            // The dashboard refresh runs in its own coroutine alongside the show fetch. collect()
            // with no arguments only drains the flow, and its failures are printed and swallowed
            // without reaching any LiveData here.
            viewModelScope.launch {
                try {
                    dashboardRepository.fetchDashboard().collect()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // This is set synchronously with value, so refreshData must be called on the main
            // thread when offline; userUpdated is not touched in this branch.
            _liveShows.value = Resource.error("Please check your network connection", null)
        }
    }

}

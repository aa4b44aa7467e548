/*
 * Holds screen state for a subscriptions view: a list of subscription sections, the result of
 * subscribing to one channel, a selected tab, and a request body whose changes trigger a subscribe
 * call. Each fetch launches a coroutine in viewModelScope, collects a repository flow and maps its
 * LOADING, SUCCESS and ERROR states onto a LiveData, turning thrown exceptions into error states.
 * The section list is fetched at creation only when the user preference reports an anonymous user;
 * otherwise a caller must invoke fetchSubscription.
 */
package app.drarerio

import reporting.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.livedata.SingleValueLiveData
import app.repository.ChannelRepository
import app.repository.SubscriptionRepository
import app.ui.base.BaseViewModel
import com.jalvenex.data.db.entity.HasSubscribe
import com.jalvenex.data.db.entity.SubscriptionSection
import com.jalvenex.data.remote.SubscribeResponse
import com.jalvenex.vo.Resource
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import logging.AppLogger
import okhttp3.RequestBody
import resource.Resource as Resource2

class DrareRioViewModel(private val repository: SubscriptionRepository, private val channelRepository: ChannelRepository) : BaseViewModel() {
    private val subscriptionsLiveData = MutableLiveData<Resource2<List<SubscriptionSection>>>()
    private val channelSubscriptionLiveData = MutableLiveData<Resource2<HasSubscribe>>()
    private val selectedTabLiveData = MutableLiveData<Int>()
    private val slugLiveData = MutableLiveData<RequestBody>()
    private val countLiveData = MutableLiveData<Int>()

    /**
     * Exposed as MutableLiveData so the view can write the tab index directly; it is separate from
     * the selectedTab field below.
     */
    fun getSelectedTabLiveData(): MutableLiveData<Int> {
        return selectedTabLiveData
    }

    fun getSubscriptionsLiveDataValue(): LiveData<Resource2<List<SubscriptionSection>>> {
        return subscriptionsLiveData
    }

    fun getSelectedTab(): Int {
        return selectedTab
    }

    fun setSelectedTab(selectedTab: Int) {
        this.selectedTab = selectedTab
    }

    init {
        if (userPreferences.isAnonymous) {
            fetchSubscription()
        }
    }

    /**
     * Declared after the init block, so this initializer runs after it and would overwrite any
     * value set there.
     */
    private var selectedTab = 0

    fun subscribeToChannel(uniqueSlug: String, subscribe: Boolean) {
        userUpdated.value = true
        viewModelScope.launch {
            try {
                // Each emission replaces the channel result; a null error message makes the !!
                // throw, which the catch below reports instead.
                channelRepository.fetchSubscribeChannel(uniqueSlug, subscribe).collect {
                    when (it.status) {
                        // postValue hands values to the main thread; a LOADING quickly followed by
                        // SUCCESS can coalesce so observers see only the latter.
                        Resource2.Status.LOADING -> channelSubscriptionLiveData.postValue(Resource2.loading(null))
                        Resource2.Status.SUCCESS -> channelSubscriptionLiveData.postValue(Resource2.success(it.data))
                        Resource2.Status.ERROR -> channelSubscriptionLiveData.postValue(
                                Resource2.error(it.message!!, null))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Exceptions with no message fall back to toString so the error state always
                // carries text.
                channelSubscriptionLiveData.postValue(Resource2.error(e.message ?: e.toString(), null))
            }

        }
    }

    fun fetchSubscription() {
        userUpdated.value = true
        viewModelScope.launch {
            try {
                repository.fetchSubscription().collect { resource ->
                    when (resource.status) {
                        Resource2.Status.LOADING -> subscriptionsLiveData.postValue(Resource2.loading(null))
                        Resource2.Status.SUCCESS -> {
                            AppLogger.log("getSubscribeList size : ${resource.data?.size}")
                            subscriptionsLiveData.postValue(Resource2.success(resource.data))
                        }
                        Resource2.Status.ERROR -> {
                            // A null message throws here, skipping the analytics log and landing
                            // in the catch block.
                            val message = resource.message!!
                            subscriptionsLiveData.postValue(Resource2.error(message, null))
                            Analytics.getInstance().logError(message)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                subscriptionsLiveData.postValue(Resource2.error(e.message ?: e.toString(), null))
            }
        }
    }

    /**
     * Writable by callers; each value posted here drives subscribeResult below.
     */
    fun getSlugLiveData(): MutableLiveData<RequestBody> = slugLiveData

    fun getChannelSubscriptionLiveData(): LiveData<Resource2<HasSubscribe>> = channelSubscriptionLiveData

    fun getCountLiveData(): MutableLiveData<Int> = countLiveData

    // Re-runs the subscribe request whenever a new request is posted; no request yields an empty result
    val subscribeResult: LiveData<Resource<SubscribeResponse>> = slugLiveData.switchMap { slug ->
        if (slug == null) {
            SingleValueLiveData.create()
        } else {
            userUpdated.value = true
            authRepository.subscribe(slug)
        }
    }

}

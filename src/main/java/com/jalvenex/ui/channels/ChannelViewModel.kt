/*
 * Holds the state of a channel page. Setting slugInput and then calling joinIds drives
 * channelResources, which fetches the channel for that slug and the hyphen-joined id string.
 * fetchSubscription runs a subscribe or unsubscribe request and republishes each step in
 * subscriptionStatus. Both paths set the progress flag from the base view model to true before
 * requesting. A separate subscribed flag holds the current subscription as stored by setLoading.
 */
package com.jalvenex.ui.channels

import reporting.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import com.jalvenex.data.db.entity.HasSubscribe
import com.jalvenex.data.remote.ChannelResponse
import com.jalvenex.vo.Resource
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.livedata.SingleValueLiveData
import app.repository.ChannelRepository
import app.repository.LanguageRepository
import resource.Resource as Resource2

open class ChannelViewModel(
    languageRepository: LanguageRepository,
    private val channelRepository: ChannelRepository ) : BaseViewModel() {

    /**
     * Stays false until setLoading stores a value.
     */
    private var subscribed: Boolean = false

    /** The progress flag the channel page shows and clears, shared with the base view model. */
    val loading: MutableLiveData<Boolean>
        get() = userUpdated

    /** Stores whether the user is subscribed to the channel on screen. */
    fun setLoading(hasSubscribed: Boolean) {
        subscribed = hasSubscribed
    }

    /** Whether the user is subscribed to the channel on screen, as last stored by setLoading. */
    @JvmName("isSubscribed")
    fun getSubscriptionStatus(): Boolean = subscribed

    var slugInput = MutableLiveData<String>()
        private set

    var joinedIds = MutableLiveData<String>()
        private set

    var filter = "all"

    /**
     * No fetch starts until both slugInput and joinedIds hold values, because the inner switchMap
     * waits for joinedIds to emit. Each later joinedIds value refetches for the current slug, and
     * a new slug drops the previous inner source. A null slug makes no request.
     */
    val channelResources: LiveData<Resource<ChannelResponse>> = slugInput.switchMap { slug ->
        if (slug == null) return@switchMap SingleValueLiveData.create()
        joinedIds.switchMap { subscription ->
            userUpdated.postValue(true)
            authRepository.getChannel(slug, subscription ?: "")
        }
    }

    /**
     * Only fetchSubscription writes this; outside code reads it through subscriptionStatus.
     */
    private val mutableSubscriptionStatus = MutableLiveData<Resource2<HasSubscribe?>>()
    val subscriptionStatus: LiveData<Resource2<HasSubscribe?>>
        get() = mutableSubscriptionStatus


    /**
     * Joins the ids with hyphens, so ["12", "7", "30"] becomes "12-7-30" and an empty list becomes
     * "". The result is posted to joinedIds, which triggers channelResources for the current slug.
     */
    fun joinIds(ids: ArrayList<String>): String {
        try {
            val builder = StringBuilder()
            for ((index, value) in ids.withIndex()) {
                // A hyphen follows every id except the last, so the string never ends with a
                // separator.
                if (index < ids.size - 1) {
                    builder.append(value).append("-")
                } else {
                    builder.append(value)
                }
            }
            // With postValue this can be called off the main thread. Observers get the value
            // later, but the string is returned at once.
            joinedIds.postValue(builder.toString())
            return builder.toString()
        }catch (e:Exception){
            e.printStackTrace()
            // On an exception joinedIds becomes an empty string, and that still triggers a fetch
            // with no ids.
            joinedIds.postValue("")
            return ""
        }
    }

    fun fetchSubscription(uniqueSlug: String, isUnSubscribe: Boolean) {
        userUpdated.postValue(true)
        viewModelScope.launch {
            // Any exception while collecting is printed and collection stops, and
            // subscriptionStatus receives it as an error.
            try {
                // setValue can be used here because viewModelScope runs on the main dispatcher.
                channelRepository.fetchSubscribeChannel(uniqueSlug, isUnSubscribe).collect { result ->
                    when (result.status) {
                        Resource2.Status.LOADING -> {
                            // Any data the repository sends with a loading step is dropped.
                            mutableSubscriptionStatus.setValue(Resource2.loading(null))
                        }
                        Resource2.Status.SUCCESS -> {
                            mutableSubscriptionStatus.setValue(Resource2.success(result.data))
                        }
                        Resource2.Status.ERROR -> {
                            mutableSubscriptionStatus.setValue(Resource2.error(result.message!!, null))
                            // Errors are also logged to Analytics with the same message.
                            Analytics.instance.logError(result.message)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mutableSubscriptionStatus.setValue(Resource2.error(e.message ?: e.toString(), null))
            }
        }
    }
}

package com.jalvenex.ui.drarerio.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.drarerio.DrareRioViewModel
import com.jalvenex.data.db.entity.HasSubscribe
import com.jalvenex.data.db.entity.Subscription
import com.jalvenex.data.db.entity.SubscriptionSection
import okhttp3.RequestBody
import resource.Resource

// The names SubscriptionController and SubscriptionFragment use for members that stand under
// other names in the section, the subscription and the shared view model.

/** "show" or "channel": the mapper gives each section its kind as its id. */
val SubscriptionSection.type: String get() = sectionId

val SubscriptionSection.subscriptions: List<Subscription> get() = subscriptionList

val Subscription.id: String get() = uniqueSlug

/** Raised by each fetch and (un)subscribe; SubscriptionFragment shows progress and lowers it. */
val DrareRioViewModel.loadingLiveData: MutableLiveData<Boolean> get() = userUpdated

val DrareRioViewModel.selectedTabLiveData: MutableLiveData<Int> get() = getSelectedTabLiveData()

val DrareRioViewModel.countLiveData: MutableLiveData<Int> get() = getCountLiveData()

val DrareRioViewModel.subscriptionsLiveData: LiveData<Resource<List<SubscriptionSection>>>
    get() = getSubscriptionsLiveDataValue()

val DrareRioViewModel.channelSubscriptionLiveData: LiveData<Resource<HasSubscribe>>
    get() = getChannelSubscriptionLiveData()

/** A show (un)subscribe request body set here runs through subscribeResult. */
val DrareRioViewModel.subscribeLiveData: MutableLiveData<RequestBody> get() = getSlugLiveData()

/** The channel request sends "unsubscribe": true when [unsubscribe] is set. */
fun DrareRioViewModel.unsubscribe(uniqueSlug: String, unsubscribe: Boolean) =
    subscribeToChannel(uniqueSlug, unsubscribe)

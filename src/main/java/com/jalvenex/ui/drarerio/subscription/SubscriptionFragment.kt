/*
 * Shows the signed-in user's subscribed shows and channels in one list, and lets the user open or
 * unsubscribe from each. On resume it asks the activity-shared DrareRioViewModel to fetch
 * subscriptions, and the observers set in observeViewModel render the result through
 * SubscriptionController. Two item limits, primarySpan for shows and secondarySpan for channels,
 * start at 3. The controller's "more" callbacks push new limits through selectedTabLiveData and
 * countLiveData, and the list is redrawn from the cached sections. Unsubscribing reuses one
 * confirmation dialog, built in setupRecyclerView, and each unsubscribe triggers a refetch.
 */
package com.jalvenex.ui.drarerio.subscription

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseFragment
import com.jalvenex.R
import com.jalvenex.data.db.entity.Subscription
import com.jalvenex.data.db.entity.SubscriptionSection
import app.ui.binding.DeleteDownloadDialogBinding
import app.ui.binding.SearchFragmentBinding
import com.jalvenex.ui.channels.ChannelsFragmentDirections
import com.jalvenex.vo.Resource
import com.firebase.ui.auth.FirebaseUiException
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseUser
import com.moe.pushlibrary.MoEHelper
import reporting.Analytics as CrashReporter
import app.navigation.LoginFragmentDirections
import app.navigation.ShowDetailsFragmentDirections
import analytics.events.LoginCancelEvent
import analytics.events.LoginStatusEvent
import analytics.events.ScreenViewEventBuilder
import analytics.events.SubscribeChannelEvent
import analytics.events.SubscribeShowEvent
import extensions.action
import extensions.loadBackground
import app.image.loadImage as load
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import app.drarerio.DrareRioViewModel
import navigation.navController
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import resource.Resource as ApiResource
import app.viewbinding.viewBinding

/**
 * The controller reports item clicks back through SubscriptionCallbacks, which this fragment
 * implements.
 */
class SubscriptionFragment : BaseFragment(R.layout.fragment_subscription),
    SubscriptionController.SubscriptionCallbacks {

    val binding by viewBinding(SearchFragmentBinding::bind)

    /**
     * The view model comes from sharedViewModel(), so it is scoped to the host activity and its
     * LiveData state outlives this fragment's view.
     */
    private val subscriptionViewModel: DrareRioViewModel by sharedViewModel()
    /**
     * Built on first use with this fragment as its callback target. The same controller instance
     * is reused for every redraw.
     */
    private val subscriptionController by lazy { SubscriptionController(this) }

    /**
     * The last non-empty section list. Index 0 holds shows and index 1 holds channels. It is kept
     * so a change of limit can redraw without a new fetch.
     */
    private var sections: List<SubscriptionSection> = listOf()
    /**
     * Item limits passed to the controller as showSize and channelSize. A null falls back to 3
     * wherever they are read.
     */
    private var primarySpan: Int? = 3
    private var secondarySpan: Int? = 3
    /**
     * Inflated lazily with requireContext(), so the first access must happen while the fragment is
     * attached.
     */
    private val dialogBinding: DeleteDownloadDialogBinding by lazy {
        DeleteDownloadDialogBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )
    }
    /**
     * Assigned in setupRecyclerView. Both unsubscribe flows call show() on it, so onViewCreated
     * must run before any unsubscribe click.
     */
    private lateinit var dialog: Dialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Logs the screen view before the base class builds the view, so the event fires each time
        // the view is recreated.
        session.trackLocalEvent(ScreenViewEventBuilder.create("subscription_tab"))
        analytics.setCurrentScreen(requireActivity(), "subscription_tab", null)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupCloseButton()
        observeViewModel()
    }

    override fun onResume() {
        // Anonymous users get the empty-subscription layout and no fetch. Everyone else refetches
        // on every resume, so changes made on other screens appear on return.
        if (prefs.isAnonymous) {
            binding.layoutEmptySub.show()
            binding.layoutSub.hide()
        } else {
            subscriptionViewModel.fetchSubscription()
        }
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // The loading flag lives on the shared view model. Clearing it here keeps a spinner from
        // being left on for the next screen.
        subscriptionViewModel.loadingLiveData.value = false
    }

    override fun onShowClick(album: Subscription) {
        navController.navigate(
            ShowDetailsFragmentDirections.actionGlobalShowDetailsFragment(
                album.uniqueSlug
            )
        )
    }

    override fun onShowSubscriptionClick(album: Subscription) {
        confirmUnsubscribeAlbum(album)
    }

    /**
     * Toggles the show limit. A value of 3 or less (collapsed) posts 1000 to expand, and anything
     * larger posts 3 to collapse. A null does nothing. postValue delivers on the main thread
     * later, and the selectedTabLiveData observer then redraws.
     */
    override fun onMoreShowsClick(integer: Int?) {
        integer?.let {
            if (it <= 3) {
                subscriptionViewModel.selectedTabLiveData.postValue(1000)
            } else
                subscriptionViewModel.selectedTabLiveData.postValue(3)
        }
    }

    override fun onChannelSubscriptionClick(album: Subscription) {
        confirmUnsubscribeChannel(album)

    }

    /**
     * Same toggle as onMoreShowsClick, applied to the channel limit through countLiveData.
     */
    override fun onMoreChannelsClick(integer: Int?) {
        integer?.let {
            if (it <= 3)
                subscriptionViewModel.countLiveData.postValue(1000)
            else
                subscriptionViewModel.countLiveData.postValue(3)
        }
    }

    override fun onChannelClick(album: Subscription) {
        // Navigation failures, for example an action that is not valid from the current
        // destination, are printed and otherwise ignored.
        try {
            navController.navigate(
                ChannelsFragmentDirections.actionChannelsFragment(
                    album.uniqueSlug
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onSignInAborted() {
        super.onSignInAborted()
        // The snackbar is anchored to layoutNoData, so it needs the view binding to be alive.
        val snackbar = Snackbar.make(
            binding.layoutNoData,
            binding.layoutNoData.resources.getString(R.string.sign_in_cancelled),
            Snackbar.LENGTH_LONG
        )
        snackbar.action(R.string.ok) { snackbar.dismiss() }
        snackbar.show()
        AppLogger.e("sign_in_cancelled")
        session.trackEvent(LoginCancelEvent.build("subscription_tab"))
    }

    override fun onSignInError(ex: FirebaseUiException?) {
        super.onSignInError(ex)
        val snackbar = Snackbar.make(
            binding.layoutNoData,
            binding.layoutNoData.resources.getString(R.string.sign_in_unknown_error),
            Snackbar.LENGTH_LONG
        )
        snackbar.action(R.string.ok) { snackbar.dismiss() }
        snackbar.show()
        // Reports an empty provider together with the FirebaseUI error code.
        session.trackEvent(LoginStatusEvent.build("subscription_tab", "", ex!!.errorCode))
        AppLogger.e(ex, "Sign-in error: unknown_error: ")
    }

    override fun onUserSignedIn(user: FirebaseUser?) {
        super.onUserSignedIn(user)
        // Acts only for a real (non-anonymous) user while the fragment is still added, because the
        // snackbar and requireContext() need an attached fragment.
        if (user != null && !user.isAnonymous && isAdded) {
            subscriptionViewModel.fetchSubscription()
            val snackbar = Snackbar.make(
                binding.layoutNoData,
                binding.layoutNoData.resources.getString(R.string.sign_in_successful),
                Snackbar.LENGTH_LONG
            )
            snackbar.action(R.string.ok) { snackbar.dismiss() }
            snackbar.show()
            // Links the push-messaging profile to the Firebase uid. The event uses status 100 for
            // a successful sign-in.
            MoEHelper.getInstance(requireContext()).setUniqueId(user.uid)
            session.trackEvent(
                LoginStatusEvent.build(
                    "subscription_tab",
                    user.providerId,
                    100
                )
            )
        }
    }

    private fun observeViewModel() {
        // INVISIBLE rather than GONE keeps the progress view's space in the layout.
        // progressListener may be null, in which case nothing changes.
        subscriptionViewModel.loadingLiveData.observe(viewLifecycleOwner, Observer { isLoading ->
            progressListener?.setProgressVisibility(if (isLoading) View.VISIBLE else View.INVISIBLE)
        })

        subscriptionViewModel.subscriptionsLiveData.observe(
            viewLifecycleOwner,
            Observer { resource ->
                when (resource.status) {
                    // A success with null data leaves the screen as it was. The loading flag is
                    // cleared inside showSections.
                    ApiResource.Status.SUCCESS -> {
                        resource.data?.let {
                            AppLogger.d("getSubscribeList size : ${it.size}")
                            showSections(it)
                        }
                    }

                    ApiResource.Status.ERROR -> {
                        subscriptionViewModel.loadingLiveData.value = false
                        CrashReporter.getInstance().log(resource.message)
                        AppLogger.e("getSubscribeList ex: ${resource.message}")
                    }
                    // LOADING does nothing here, so the spinner shows whatever the view model last
                    // set.
                    ApiResource.Status.LOADING -> {
                    }
                }
            })

        // Each observer updates only its own limit and reuses the other limit. For example, after
        // an expand, primarySpan becomes 1000 while secondarySpan stays 3. Before the first fetch,
        // sections is empty, so an empty list is drawn.
        subscriptionViewModel.selectedTabLiveData.observe(
            viewLifecycleOwner,
            Observer { index ->
                primarySpan = index
                setGridData(sections, index, secondarySpan ?: 3)
            })

        subscriptionViewModel.countLiveData.observe(viewLifecycleOwner, Observer { index ->
            secondarySpan = index
            setGridData(sections, primarySpan ?: 3, index)
        })

        subscriptionViewModel.channelSubscriptionLiveData.observe(
            viewLifecycleOwner,
            Observer { resource ->
                when (resource.status) {
                    // A successful channel (un)subscribe triggers a refetch only when the response
                    // carries data.
                    ApiResource.Status.SUCCESS -> {
                        subscriptionViewModel.loadingLiveData.value = false
                        resource.data?.let {
                            subscriptionViewModel.fetchSubscription()
                        }
                    }

                    ApiResource.Status.ERROR -> {
                        subscriptionViewModel.loadingLiveData.value = false
                        CrashReporter.getInstance().log(resource.message)
                        AppLogger.e("subscribe ex : ${resource.message}")
                    }

                    ApiResource.Status.LOADING -> {
                    }

                }
            })

        // Uses the vo Resource sealed type rather than the resource.Resource status enum used
        // above. The loading flag is cleared and a refetch starts only when Success has data,
        // while Error is only logged.
        subscriptionViewModel.subscribeResult.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Resource.Success -> {
                    result.data?.let { data ->
                        subscriptionViewModel.loadingLiveData.value = false
                        AppLogger.d("subscribe : $data")
                        subscriptionViewModel.fetchSubscription()
                    }
                }
                is Resource.Error -> {
                    AppLogger.e(result.exception, "subscribe ex:")
                }
                is Resource.Loading -> {
                }
            }
        })
    }


    private fun showSections(sections: List<SubscriptionSection>) {
        // Any delivered result switches from the empty-subscription layout to the list layout. The
        // checks below then choose between the grid and the no-data view.
        binding.layoutEmptySub.hide()
        binding.layoutSub.show()
        try {
            // A missing section is treated as an empty one, so a list with fewer than two
            // sections shows the no-data layout.
            val shows = sections.getOrNull(0)?.subscriptionList
            // The channel section is only looked at when there are no shows
            if (shows.isNullOrEmpty() && sections.getOrNull(1)?.subscriptionList.isNullOrEmpty()) {
                binding.rvGrid.hide()
                binding.layoutNoData.show()
                subscriptionViewModel.loadingLiveData.value = false
            } else {
                // The cache is replaced only when there is something to show, so an empty result
                // keeps the previous sections in memory.
                this.sections = sections
                setGridData(sections, primarySpan ?: 3, secondarySpan ?: 3)
                binding.rvGrid.show()
                binding.layoutNoData.hide()
                subscriptionViewModel.loadingLiveData.value = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun setGridData(
        sections: List<SubscriptionSection>,
        showSize: Int,
        channelSize: Int
    ) {
        // The controller builds the rows from the sections, cutting each group to its limit.
        subscriptionController.setData(sections, showSize, channelSize)
    }

    fun setupCloseButton() {
        // The login button closes the base class's loginDialog, if any, before it navigates to the
        // login screen.
        binding.btnLogin.setOnClickListener {
            loginDialog?.dismiss()
            navController.navigate(
                LoginFragmentDirections.actionGlobalLoginFragment()
            )
        }
    }

    fun setupRecyclerView() {

        binding.root.apply {
            // loadBackground is called on the root view with the stored background image URL.
            loadBackground(prefs.backgroundImageUrl)
        }
        // Resets both limits to 3 whenever the view is created. The observers registered
        // afterwards in observeViewModel still receive these values, because LiveData delivers its
        // latest value to a new active observer.
        subscriptionViewModel.selectedTabLiveData.postValue(3)
        subscriptionViewModel.countLiveData.postValue(3)

        val layoutManager = LinearLayoutManager(requireContext())

        binding.rvGrid.apply {
            setController(subscriptionController)
            setLayoutManager(layoutManager)
            setItemSpacingDp(8)
            // Nested scrolling is turned off so the list scrolls with its parent.
            isNestedScrollingEnabled = false
        }

        try {
            // Builds one dialog for the whole view lifetime on the shared dialogBinding. Its
            // window is transparent and wrap-content, with a 0.9 dim. It can be dismissed with
            // back but not by tapping outside. If building fails, dialog stays unassigned.
            dialog = Dialog(requireContext(), android.R.style.Theme_Material_Dialog_NoActionBar).apply {
                setContentView(dialogBinding.root)
                window?.setDimAmount(0.9f)
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window!!.setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                window!!.attributes
                setCanceledOnTouchOutside(false)
                setCancelable(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun confirmUnsubscribeAlbum(subscription: Subscription) {
        showUnsubscribeAlbumDialog(subscription)
    }

    private fun showUnsubscribeAlbumDialog(show: Subscription) {
        // The shared dialog is refilled for each item. The click listeners set below replace
        // earlier ones, so Submit always acts on the item shown most recently.
        dialogBinding.apply {
            imgArt.load(show.featuredImageUrl)
            lblTitle.text = show.title
            lblDescription.text = resources.getString(R.string.un_subscribed_album)
        }
        dialog.show()
        dialogBinding.lblSubmit.text = "Delete"
        dialogBinding.lblCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.lblSubmit.setOnClickListener {
            dialog.dismiss()
            // The request body is {"show_slug": slug, "unsubscribe": true}. Setting
            // subscribeLiveData.value from this click on the main thread hands it to the shared
            // view model.
            val jsonObject = JSONObject()
            jsonObject.put("show_slug", show.uniqueSlug)
            jsonObject.put("unsubscribe", true)
            val body = jsonObject.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaType())
            subscriptionViewModel.subscribeLiveData.value = body
            // The 0 in the event records an unsubscribe. A null language is sent as an empty
            // string.
            session.trackEvent(
                SubscribeShowEvent.build(
                    "subscription_tab",
                    show.uniqueSlug,
                    show.title,
                    0,
                    show.fullLanguage.orEmpty()
                )
            )
        }
    }


    private fun confirmUnsubscribeChannel(subscription: Subscription) {
        unSubscribedChannelItem(subscription)
    }

    private fun unSubscribedChannelItem(channel: Subscription) {
        // Same shared dialog and listener-replacement rule as the show flow, with the channel
        // description text.
        dialogBinding.apply {
            imgArt.load(channel.featuredImageUrl)
            lblTitle.text = channel.title
            lblDescription.text = resources.getString(R.string.un_subscribed_channel)
        }
        dialog.show()
        dialogBinding.lblSubmit.text = "Delete"
        dialogBinding.lblCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.lblSubmit.setOnClickListener {
            dialog.dismiss()
            // The channel unsubscribe goes through a direct view model call, not through
            // subscribeLiveData as shows do.
            subscriptionViewModel.unsubscribe(channel.uniqueSlug, true)
            session.trackEvent(
                SubscribeChannelEvent.build(
                    "subscription_tab",
                    channel.uniqueSlug,
                    channel.title,
                    0
                )
            )
            // This try covers only building the payload and launching the post. An exception
            // thrown inside the coroutine is not caught here but by the coroutine's own catch.
            try {

                var json = JSONObject()
                json.put("is_anonymous", prefs.isAnonymous)
                json.put("channel_id", channel.uniqueSlug)
                json.put("channel_name", channel.title)
                json.put("status", 0)
                json.put("page_source", "subscription_tab")
                val req = JSONObject()
                // The event name is sent upper-cased as "UNSUBSCRIBE_CHANNEL". The channel fields
                // are nested under "data" with status 0.
                req.put("event_name", "unsubscribe_channel".uppercase())
                req.put("platform", "android")
                req.put("user_id", prefs.userDbId)
                req.put("data", json)
                val text = req.toString()
                var body = (text).toRequestBody("application/json; charset=utf-8".toMediaType())
                // Posts the event off the main thread
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        // The scope is created here and tied to no lifecycle, so the post can
                        // finish after the dialog or fragment is gone. The response is only
                        // logged.
                        var response = subscriptionViewModel.authRepository.sendAnalyticsEvents(body)
                        AppLogger.d("Analytics Event  response..like......$response")
                    } catch (e: Exception) {
                        AppLogger.d("Analytics response..like...Exception...$e")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.d("Analytics response..unsubscribe_channel...Exception...$e")
            }
        }
    }


}

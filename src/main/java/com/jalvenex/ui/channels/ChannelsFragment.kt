/*
 * Shows one channel's page: a tinted header with banner, title and show count, a subscribe toggle,
 * a share button, language filter chips and a two-column grid of shows. initView takes the slug
 * from the navigation arguments and either reuses the view model's loaded data or resets the
 * filter, stores the slug and builds a joined language string from the stored user.
 * observeViewModel then turns each successful channel result into header, grid and chips through
 * applyChannelResponse, renderShows and renderLanguageChips. Chip clicks edit selectedLanguageIds
 * and push a new joined string into the view model. Subscribe, unsubscribe, share and show taps
 * each post a JSON analytics event on a coroutine that is not tied to the fragment.
 */
package com.jalvenex.ui.channels

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.BaseFragment
import com.jalvenex.R
import com.jalvenex.data.remote.ChannelResponse
import com.jalvenex.data.remote.NetworkChannelLanguages
import com.jalvenex.data.remote.NetworkChannelShow
import app.ui.binding.ChannelPageBinding
import com.jalvenex.ui.main.MainActivity
import com.jalvenex.vo.Resource
import app.viewbinding.viewBinding
import com.firebase.ui.auth.FirebaseUiException
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseUser
import com.moe.pushlibrary.MoEHelper
import resource.Resource as Resource2
import analytics.events.LoginCancelEvent
import analytics.events.LoginStatusEvent
import analytics.events.ScreenViewEventBuilder
import com.jalvenex.ui.channels.ChannelSubscribeEvent as SubscribeChannelEvent
import extensions.ImageLoader
import extensions.action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.navigation.LoginFragmentDirections
import app.navigation.ShowDetailsFragmentDirections
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import soup.neumorphism.NeumorphButton
import reporting.Analytics
import utils.ShareHelper as ShareUtils
import java.util.ArrayList

/**
 * Implements ChannelController.Callbacks so that taps on grid items built by the controller arrive
 * in onChannelClick.
 */
class ChannelsFragment : BaseFragment(R.layout.fragment_channels), ChannelController.Callbacks {


    val binding: ChannelPageBinding by viewBinding(ChannelPageBinding::bind)
    private val viewModel: ChannelViewModel by viewModel()
    private val args: ChannelsFragmentArgs by navArgs()

    /**
     * Built on first use in initView, with this fragment passed in as the callback target.
     */
    private val channelController: ChannelController by lazy { ChannelController(this) }
    /**
     * Empty until initView copies it from the navigation arguments; it is then used as the channel
     * id for subscription requests and analytics events.
     */
    private var uniqueSlug: String = ""

    /**
     * Last successful channel result, kept for the share button; while it is still null, share
     * taps do nothing.
     */
    private var channelResponse: ChannelResponse? = null
    /**
     * The fragment's own copy of the shows, cleared and refilled on each successful result, so the
     * chip listener can re-render without asking the view model.
     */
    private var channelShows = ArrayList<NetworkChannelShow>()
    /**
     * Language names currently chosen; seeded from the stored user's languages in initView, then
     * edited by chip clicks.
     */
    private var selectedLanguageIds = ArrayList<String>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs on every view creation, so returning from the back stack records another screen
        // view.
        session.trackLocalEvent(ScreenViewEventBuilder.create("channel_page"))
        analytics.setCurrentScreen(requireActivity(), "channel_page", null)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // The loading observer maps false to GONE, so the progress indicator does not stay up when
        // the screen is left during a request.
        viewModel.loading.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView starts the language load before observeViewModel attaches observers; LiveData
        // hands an observer its latest value when it becomes active, so a value set in between is
        // not lost.
        initView()
        setupClickListeners()
        observeViewModel()

    }


    /**
     * Shows a long snackbar with an OK action that dismisses it, then logs and tracks the
     * cancelled sign-in for this screen.
     */
    override fun onSignInAborted() {
        super.onSignInAborted()
        val resource = binding.emptyText.resources
        val string = resource.getString(R.string.sign_in_cancelled)
        val snackbar = Snackbar.make(binding.emptyText, string, Snackbar.LENGTH_LONG)
        snackbar.action(R.string.ok) {
            snackbar.dismiss()
        }
        snackbar.show()
        AppLogger.error("sign_in_cancelled")

        session.trackEvent(LoginCancelEvent.build("channel_page"))
    }

    override fun onSignInError(exception: FirebaseUiException?) {
        super.onSignInError(exception)
        val resource = binding.emptyText.resources
        val string = resource.getString(R.string.sign_in_unknown_error)
        val snackbar = Snackbar.make(binding.emptyText, string, Snackbar.LENGTH_LONG)
        snackbar.action(R.string.ok) {
            snackbar.dismiss()
        }
        snackbar.show()

        // The tracked event carries an empty provider and the FirebaseUI error code in the place
        // where a success passes 100.
        session.trackEvent(LoginStatusEvent.build("channel_page", "", exception!!.errorCode))
        AppLogger.error(exception, "Sign-in error : ")
    }

    override fun onUserSignedIn(user: FirebaseUser?) {
        super.onUserSignedIn(user)
        // Only non-anonymous users count; an anonymous sign-in shows no message and tracks
        // nothing.
        if (user != null && !user.isAnonymous) {
            val resource = binding.emptyText.resources
            val string = resource.getString(R.string.sign_in_successful)
            val snackbar = Snackbar.make(binding.emptyText, string, Snackbar.LENGTH_LONG)
            snackbar.action(R.string.ok) {
                snackbar.dismiss()
            }
            snackbar.show()

            val moEHelper = MoEHelper.getInstance(requireContext())
            // Ties the push library's user identity to the Firebase uid.
            moEHelper.setUniqueId(user.uid)

            val provider = user.providerId
            // The same login event is built twice, once for the session tracker and once, as its
            // string form, for Analytics.logLogin.
            session.trackEvent(LoginStatusEvent.build("channel_page", provider, 100))
            Analytics.get().logLogin(LoginStatusEvent.build("channel_page", provider, 100).toString())
        }
    }

    override fun initView() {
        uniqueSlug = args.uniqueSlug
        AppLogger.info("uniqueSlug : $uniqueSlug")

        // When the view model's slugInput already equals this slug and channelResources is set,
        // the earlier data is kept and only the layout is shown, with no reset or reload.
        if (viewModel.slugInput.value == uniqueSlug && viewModel.channelResources != null) {
            makeVisible(binding.mainLayout)
        } else {
            // A new slug resets the filter to "all" before the slug is stored, so an old channel's
            // filter does not carry over.
            viewModel.filter = "all"
            viewModel.slugInput.value = uniqueSlug
            lifecycleScope.launch(Dispatchers.IO) {
                // getUser runs on the IO dispatcher; the results are applied on Main because
                // LiveData.setValue must run on the main thread.
                viewModel.getUser()?.let {
                    withContext(Dispatchers.Main) {
                        val sb = StringBuilder()
                        // Joins the user's languages with "-": for three items A, B, C, indices 0
                        // and 1 get a trailing dash and index 2 does not, giving "A-B-C". The
                        // string uses each item's string form, while selectedLanguageIds stores
                        // item.name.
                        it.userLangList.forEachIndexed { index, item ->
                            if (index < it.userLangList.size - 1) {
                                sb.append(item).append("-")
                            } else {
                                sb.append(item)
                            }
                            selectedLanguageIds.add(item.name)
                        }
                        val joined = sb.toString()
                        viewModel.joinedIds.value = joined
                    }
                } ?: withContext(Dispatchers.Main) { viewModel.joinedIds.value = "" } // no stored user: every language
            }
        }

        // The controller's span count must match the manager's count of 2; its spanSizeLookup
        // decides how many columns each item fills.
        val linearLayoutManager = GridLayoutManager(requireContext(), 2)
        binding.gridRecycler.apply {
            setController(channelController)
            channelController.setSpanCount(2)
            linearLayoutManager.spanSizeLookup = channelController.spanSizeLookup
            layoutManager = linearLayoutManager
            // Spacing between grid items, in dp.
            setItemSpacingDp(8)
        }

    }

    override fun setupClickListeners() {
        //navigate back to the previous screen
        binding.backImage.setOnClickListener {
            findNavController().navigateUp()
        }

        //Get the chip which user selected and load data bases on language filter
        binding.chipGroup.setOnCheckedChangeListener { _, checkId ->
            val selectedChip: Chip? = binding.chipGroup.findViewById(checkId)
            // A checked id that has no chip gives null here, leaving the filter and grid
            // unchanged; otherwise the chip's tag becomes the filter and the cached shows are
            // rendered again.
            selectedChip?.let {
                viewModel.filter = it.tag.toString()
                renderShows(channelShows, it.tag.toString())
            }
        }

        // if user is new and click on subscribe button then show dialog for create account
        // if user is already have account then subscribe channel, If user have already subscribe
        // then unsubscribe channel when user click on subscribe button
        binding.subscribeImage.setOnClickListener {
            // Anonymous users only see the login dialog toggled open or closed; if loginDialog is
            // null, the tap does nothing.
            when (prefs.isAnonymous) {
                true -> {
                    loginDialog?.let {
                        if (it.isShowing) it.dismiss() else it.show()
                    }
                }
                else -> {
                    // updateSubscribeIcon keeps the icon's selected state equal to the
                    // subscription status, so a selected icon means subscribed and the tap
                    // unsubscribes.
                    when (binding.subscribeImage.isSelected) {
                        true -> requestUnsubscribe()
                        else -> requestSubscribe()
                    }
                }
            }
        }

        //Share channel data
        binding.shareButton.setOnClickListener {
            // Passes "others" as the share medium and channel.
            channelResponse?.let { shareChannelData(it, "others") }
        }

        //Open the login screen from the dialog's login button
        loginDialog?.apply {
            // If the dialog has no btn_login view, no listener is bound; otherwise the dialog is
            // closed before the global login action runs.
            val btnLogin: NeumorphButton? = findViewById(R.id.btn_login)
            btnLogin?.setOnClickListener {
                loginDialog?.dismiss()
                val action = LoginFragmentDirections.actionGlobalLoginFragment()
                findNavController().navigate(action)
            }
        }
    }

    //listener that observe LifecycleOwner for Resources change.
    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        // progressListener may be null, in which case loading changes show nothing.
        viewModel.loading.observe(viewLifecycleOwner, {
            progressListener?.setProgressVisibility(if (it) View.VISIBLE else View.GONE)
        })

        // Loading is ignored; Success stores the response and renders it; Error is reported to
        // crashlytics and clears loading.
        viewModel.channelResources.observe(viewLifecycleOwner, { resource ->
            when (resource) {
                is Resource.Loading -> {
                    //Nothing
                }
                is Resource.Success -> {
                    viewModel.loading.value = false
                    channelResponse = resource.data

                    // A null data field is handled inside applyChannelResponse, which only logs
                    // and clears loading.
                    applyChannelResponse(resource.data)

                    // Chips are rebuilt after the header and grid on every successful result.
                    renderLanguageChips(resource.data?.languages)

                }
                is Resource.Error -> {
                    Analytics.get().crashlytics(resource.exception)
                    viewModel.loading.value = false

                }
            }
        })

        //Observe the subscription status and apply it to the subscription icon
        viewModel.subscriptionStatus.observe(viewLifecycleOwner, {
            // On success, hasSubscribed is passed to setLoading and the icon then reads
            // getSubscriptionStatus, so the icon shows whatever the view model reports after that
            // call. A null data field leaves the icon unchanged.
            when (it.status) {
                Resource2.Status.SUCCESS -> {
                    viewModel.loading.value = false
                    it.data?.let { subscribe ->
                        AppLogger.info("subscribe : $subscribe")
                        viewModel.setLoading(subscribe.hasSubscribed)
                        updateSubscribeIcon()
                    }

                }
                Resource2.Status.LOADING -> {}
                // Errors clear loading and are logged but leave the icon as it was.
                Resource2.Status.ERROR -> {
                    viewModel.loading.value = false
                    Analytics.get().logException(it.exception)
                    AppLogger.error("subscribe ex : ${it.exception}")
                }
            }

        })
    }

    //render the shows in the grid, or the empty text when there are none
    private fun renderShows(shows: ArrayList<NetworkChannelShow>?, uniqueTag: String) {
        when {
            // A null or empty list hides the grid and shows the empty text instead.
            shows.isNullOrEmpty() -> {
                makeGone(binding.gridRecycler)
                makeVisible(binding.emptyText)
            }
            else -> {
                // The whole list is handed to the controller as is.
                channelController.setData(shows)
                makeVisible(binding.gridRecycler)
                makeGone(binding.emptyText)
            }
        }
    }

    //Apply language to chips group and start listener on it
    @SuppressLint("SetTextI18n")
    private fun renderLanguageChips(languages: List<NetworkChannelLanguages>?) {
        // Turns off single selection so several languages can be checked at once.
        binding.chipGroup.isSingleSelection = false
        when {
            languages.isNullOrEmpty() -> {
                makeGone(binding.chipGroup)
            }
            else -> {
                // Old chips are removed first so repeated successful results do not stack
                // duplicate chips.
                binding.chipGroup.removeAllViews()

                for (i in languages.indices) {
                    val chip =
                        layoutInflater.inflate(R.layout.layout_chip_choice, binding.chipGroup, false) as Chip
                    chip.apply {
                        // Label is the full name, two spaces and the show count in brackets, e.g.
                        // fullName "Tamil" with showCount 12 gives "Tamil  (12)". The tag holds
                        // the name, which is the id kept in selectedLanguageIds.
                        text = "${languages[i].fullName}  (${languages[i].showCount})"
                        tag = languages[i].name
                        chipStrokeWidth = 1F
                        isCheckable = true
                    }
                    binding.chipGroup.addView(chip)
                    // The initial checked state is set before the click listener is attached, so
                    // restoring it does not count as a click.
                    chip.isChecked = selectedLanguageIds.contains(languages[i].name)

                    // A chip toggles its checked state before its click listener runs, so
                    // isChecked here is the state after the tap.
                    chip.setOnClickListener {
                        when (chip.isChecked) {
                            true -> {
                                // The contains check stops a click from adding a duplicate; only a
                                // real change sets loading and a new joined string.
                                if (!selectedLanguageIds.contains(chip.tag.toString())) {
                                    selectedLanguageIds.add(chip.tag.toString())
                                    with(viewModel) {
                                        loading.value = true
                                        joinedIds.value = joinIds(selectedLanguageIds)
                                    }
                                }
                            }
                            else -> {
                                // remove drops one occurrence per call, so these two calls clear
                                // up to two copies of the name.
                                selectedLanguageIds.remove(chip.tag.toString())
                                selectedLanguageIds.remove(chip.tag.toString())

                                with(viewModel) {
                                    loading.value = true
                                    joinedIds.value = joinIds(selectedLanguageIds)
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    //Update subscription icon state based on channel subscribe or unsubscribe by user
    private fun updateSubscribeIcon() {
        // Selected state follows the view model's subscription status, which the subscribe button
        // reads to choose between subscribe and unsubscribe.
        binding.subscribeImage.isSelected = viewModel.getSubscriptionStatus()
    }

    //Request subscription of channel when user click on subscribe button
    private fun requestSubscribe() {
        // The icon is not changed here; it updates when the result arrives through the
        // subscriptionStatus observer.
        viewModel.fetchSubscription(uniqueSlug = uniqueSlug, isUnSubscribe = false)

        // Status 1 marks a subscribe, 0 an unsubscribe; the channel name is whatever text the
        // title label last showed.
        session.trackEvent(
            SubscribeChannelEvent.build(
                channelId = uniqueSlug,
                channelName = binding.titleLabel.text.toString(),
                status = 1,
                pageSource = "channel_page"
            )
        )

        try {
            // Builds
            // {"event_name":"SUBSCRIBE_CHANNEL","platform":"android","user_id":…,"data":{…}} and
            // sends it as a UTF-8 JSON body.
            val obj = JSONObject()
            obj.put("is_anonymous", prefs.isAnonymous)
            obj.put("channel_id", uniqueSlug)
            obj.put("channel_name", binding.titleLabel.text.toString())
            obj.put("status", 1)
            obj.put("page_source", "channel_page")


            //Add Main Object
            val mainObject = JSONObject()
            mainObject.put("event_name", "subscribe_channel".uppercase())
            mainObject.put("platform", "android")
            mainObject.put("user_id", prefs.userFirebaseId)
            mainObject.put("data", obj)

            val body: RequestBody = mainObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

            // The scope is not tied to the fragment, so the request outlives the screen. Failures
            // inside launch are caught in the coroutine, not in the surrounding catch, which only
            // covers building the JSON.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val response = viewModel.authRepository.sendAnalyticsEvents(body)
                    AppLogger.info("Analytics Event  response..subscribe_channel......$response")
                } catch (e: Exception) {
                    AppLogger.info("Analytics response..subscribe_channel...Exception...$e")
                }
            }

        } catch (e: java.lang.Exception) {
            // Reached only when building the JSON fails; the request itself has its own catch
            // inside the coroutine.
            e.printStackTrace()
            AppLogger.info("Analytics response..like...Exception...$e")
        }
    }

    //Request unsubscribe of channel when user click on subscribe button which is already subscribed
    private fun requestUnsubscribe() {
        // Mirrors requestSubscribe with isUnSubscribe true, status 0 and the event name
        // UNSUBSCRIBE_CHANNEL.
        viewModel.fetchSubscription(uniqueSlug = uniqueSlug, isUnSubscribe = true)

        session.trackEvent(
            SubscribeChannelEvent.build(
                channelId = uniqueSlug,
                channelName = binding.titleLabel.text.toString(),
                status = 0,
                pageSource = "channel_page"
            )
        )

        try {
            val obj = JSONObject()
            obj.put("is_anonymous", prefs.isAnonymous)
            obj.put("channel_id", uniqueSlug)
            obj.put("channel_name", binding.titleLabel.text.toString())
            obj.put("status", 0)
            obj.put("page_source", "channel_page")


            //Add Main Object
            val mainObject = JSONObject()
            mainObject.put("event_name", "unsubscribe_channel".uppercase())
            mainObject.put("platform", "android")
            mainObject.put("user_id", prefs.userFirebaseId)
            mainObject.put("data", obj)

            val body: RequestBody = mainObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

            // As in requestSubscribe, the request runs on its own scope, and its failures are
            // caught inside the coroutine.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val response = viewModel.authRepository.sendAnalyticsEvents(body)
                    AppLogger.info("Analytics Event  response..like......$response")
                } catch (e: Exception) {
                    AppLogger.info("Analytics response..like...Exception...$e")
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.info("Analytics response..unsubscribe_channel...Exception...$e")
        }
    }


    //Main method that set channel response data
    private fun applyChannelResponse(channelResponse: ChannelResponse?) {
        // A null result only logs and clears loading; the header and grid keep their earlier
        // state.
        if (channelResponse != null) {
            // apply background color
            when (channelResponse.color.isNotEmpty()) {
                true -> {
                    // Drops the first character and prefixes the alpha byte 4D, e.g. "#1A2B3C"
                    // becomes "#4D1A2B3C" (alpha 77 of 255). parseColor throws on anything else,
                    // so a color not in #RRGGBB form fails here.
                    val replaceColor = channelResponse.color.subSequence(1, channelResponse.color.length)
                    val updatedColor = "#4D$replaceColor"
                    binding.root.setBackgroundColor(Color.parseColor(updatedColor))
                    (requireActivity() as MainActivity).apply {
                        setStatusColor(updatedColor)
                    }
                }
                else -> {
                    // Fallback tint with the same 4D alpha, used when the color is empty.
                    val color = "#4D302B29"
                    binding.root.setBackgroundColor(Color.parseColor(color))
                    (requireActivity() as MainActivity).apply {
                        setStatusColor(color)
                    }
                }
            }

            // load channel image if available
            if (channelResponse.bannerImageUrl.isNotEmpty()) {
                // An empty banner URL leaves the previous image in place; an empty title likewise
                // keeps the label's current text.
                ImageLoader.load(binding.channelIcon, channelResponse.bannerImageUrl)
            }

            // set the title
            if (channelResponse.title.isNotEmpty()) {
                binding.titleLabel.text = channelResponse.title
            }

            //check if user is subscribe or not
            viewModel.setLoading(channelResponse.hasSubscribed)
            // hasSubscribed goes through setLoading before the icon reads the subscription status.
            updateSubscribeIcon()

            // set the show count label
            binding.showCountLabel.text = "${channelResponse.showCount} shows"


            //get all the shows and render them
            channelShows.clear()
            // The response's shows are copied into the fragment's list so that chip changes can
            // re-render without the response.
            channelShows.addAll(channelResponse.shows)
            // Renders with the view model's current filter, which is "all" after a fresh slug.
            renderShows(channelShows, viewModel.filter)

            makeVisible(binding.mainLayout)

            // Loading is cleared only after the layout is made visible.
            viewModel.loading.value = false
        } else {
            AppLogger.info("Something went wrong")
            viewModel.loading.value = false
        }
    }

    //Main method that share channel data
    private fun shareChannelData(channel: ChannelResponse, mNot: String) {
        with(ShareUtils) {
            // Medium and channel both receive mNot, and feature is the slug prefixed with "/". The
            // title and several in-app fields are sent as empty strings.
            share(
                activity = requireActivity(),
                media = channel.title,
                title = "",
                subTitle = channel.deepUrl,
                description = getString(R.string.share_show_subject),
                webUrl = getString(R.string.share_channel, channel.title),
                iconUrl = channel.featuredImageUrl,
                fireBaseUrl = channel.featuredImageUrl,
                type = "channel",
                slug = channel.uniqueSlug,
                titleNav = "in_app_channel_page",
                nav = "basic_sharing",
                medium = mNot,
                channel = mNot,
                feature = "/${channel.uniqueSlug}",
                stage = "",
                data = "",
                inAppPageName = "channel_page",
                inAppEventName = "share_channel",
                inAppEventType = "",
                inAppPageAction = "cahnnel_shortUrl",
                inAppPageSource = channel.shortUrl,
                inAppVersionCode = ""
            )
        }

        try {
            // Same event shape as subscribe, named SHARE_CHANNEL, with no status field; it is sent
            // whatever the share call did.
            val obj = JSONObject()
            obj.put("is_anonymous", prefs.isAnonymous)
            obj.put("channel_id", channel.uniqueSlug)
            obj.put("channel_name", channel.title)
            obj.put("page_source", "channel_page")


            //Add Main Object
            val mainObject = JSONObject()
            mainObject.put("event_name", "share_channel".uppercase())
            mainObject.put("platform", "android")
            mainObject.put("user_id", prefs.userFirebaseId)
            mainObject.put("data", obj)

            val body: RequestBody = mainObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val response = viewModel.authRepository.sendAnalyticsEvents(body)
                    AppLogger.info("Analytics Event  response..share_channel......$response")
                } catch (e: Exception) {
                    AppLogger.info("Analytics response..share_channel...Exception...$e")
                }
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            AppLogger.info("Analytics response..share_channel...Exception...$e")
        }
    }


    //Listener that listen the callback from ChannelController
    override fun onChannelClick(channelItem: NetworkChannelShow, position: Int) {
        // Posts a SHOW_DETAILS event with the show's language, slug and title. Navigation comes
        // after the try, so a failure while building the JSON does not block it, and the request
        // runs separately from it.
        try {
            val obj = JSONObject()
            obj.put("is_anonymous", prefs.isAnonymous)
            obj.put("lang", channelItem.language)
            obj.put("show_id", channelItem.uniqueSlug)
            obj.put("show_name", channelItem.title)
            obj.put("page_source", "channel_page")


            //Add Main Object
            val mainObject = JSONObject()
            mainObject.put("event_name", "show_details".uppercase())
            mainObject.put("platform", "android")
            mainObject.put("user_id", prefs.userFirebaseId)
            mainObject.put("data", obj)

            val body: RequestBody = mainObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val response = viewModel.authRepository.sendAnalyticsEvents(body)
                    AppLogger.info("Analytics Event  response..show_details......$response")
                } catch (e: Exception) {
                    AppLogger.info("Analytics response..show_details...Exception...$e")
                }
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            AppLogger.info("Analytics response..show_details...Exception...$e")
        }
        // Opens show details through the global action, passing the show's uniqueSlug.
        findNavController().navigate(ShowDetailsFragmentDirections.actionGlobalShowDetailsFragment(channelItem.uniqueSlug))
    }
}

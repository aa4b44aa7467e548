/*
 * Runs the home screen. It shows banners, ad banners, continue-listening tracks and content
 * sections in one list, and turns taps into navigation, analytics events or playback. Each
 * view-model observer stores its latest list in a field and rebuilds the whole list through
 * bindData, so the four sources can arrive in any order. Clicks on playable items post a show id
 * and record lastSlug. When show details arrive, showDetailsObserver finds that slug among the
 * tracks and hands them to the host activity through PlayerListener. observeData must run before
 * the ids it posts can start any load.
 */
package com.jalvenex.ui.dashboard

import analytics.events.LogoClickEvent
import analytics.events.TopBannerClickEvent
import analytics.events.ViewContentEvent
import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.base.BaseFragment
import resource.Resource as Resource2
import resource.Resource.Status
import com.jalvenex.R
import com.jalvenex.data.db.entity.Banner
import com.jalvenex.data.db.entity.Dashboard
import com.jalvenex.data.db.entity.Section
import com.jalvenex.data.remote.Advertisement
import com.jalvenex.data.remote.RalleNiaResponse
import com.jalvenex.data.remote.ShowDetailsResponse
import com.jalvenex.data.remote.ads.BannerAdResponse
import app.ui.binding.DashboardBinding
import com.jalvenex.player.PlayerModels.PlayerTrack
import com.jalvenex.ui.categories.CategoriesFragmentDirections
import com.jalvenex.ui.channels.ChannelsFragmentDirections
import com.jalvenex.ui.dashboard.section.banner.BannerType
import com.jalvenex.vo.Resource
import app.viewbinding.viewBinding
import com.jalvenex.data.db.entity.ImageAsset as ImageAssets
import extensions.loadBackground
import app.image.loadImage as loadHeader
import app.image.loadImage
import app.image.loadImage as loadLogo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLogger
import app.mapper.DataMappers
import app.navigation.LanguageDialogFragmentDirections
import app.navigation.LoginFragmentDirections
import app.navigation.SearchFragmentDirections
import app.navigation.ShowDetailsFragmentDirections
import app.navigation.WebFragmentDirections
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import permissions.PermissionHelper
import permissionutil.PermissionOptions
import permissionutil.denied
import permissionutil.granted
import permissionutil.isGranted
import permissionutil.isPermanentlyDenied
import permissionutil.isRationale
import permissionutil.rationale
import app.playback.PlayerFacade
import app.playback.toTracks
import app.navigation.PlayerFragmentDirections
import soup.neumorphism.NeumorphButton
import analytics.tracker.EventTracker
import app.livedata.TimeUtils

class DashboardFragment :
    BaseFragment(R.layout.fragment_dashboard), DashboardController.DashboardCallbacks {

    /**
     * Slug of the last item tapped for playback. It stops a repeat tap from reloading the same
     * show, and showDetailsObserver uses it to pick which track starts.
     */
    private var lastSlug: String? = null
    /**
     * The host activity, set in onAttach and cleared in onDetach. Calls through it are skipped
     * while it is null.
     */
    private var listener: PlayerListener? = null

    val binding by viewBinding(DashboardBinding::bind)
    /**
     * Latest data from each source. All four start empty, so whichever observer fires first
     * renders a partial list that fills in as the others arrive.
     */
    private var banners: List<Banner> = emptyList()
    private var bannerAds: List<Banner> = listOf()
    private var sections: List<Section> = emptyList()
    private var continueListening: List<PlayerTrack> = emptyList()

    /**
     * Lazy, so the controller is built on first use with this fragment as its callback target.
     */
    private val controller: DashboardController by lazy { DashboardController(this) }
    private val viewModel: DashboardViewModel by viewModel()
    /**
     * On first access it initializes the facade with the application and then uses the shared
     * INSTANCE.
     */
    private val playerHelper: PlayerFacade by lazy {
        requireActivity().application.let {
            PlayerFacade.initialize(it)
            PlayerFacade.INSTANCE
        }
    }
    private val sharedPreferences: SharedPreferences by inject()

    /**
     * Shows the spinner at once. bannersObserver and sectionsObserver clear it on SUCCESS or
     * ERROR.
     */
    private val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        binding.swipeContainer.isRefreshing = true
        viewModel.refresh()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The fragment can only be attached to an activity that implements PlayerListener; any
        // other host makes attach throw.
        if (context is PlayerListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement EpisodesFragment.OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()

        listener = null
    }

    override fun onStart() {
        super.onStart()

        // A zero value posts nothing. A non-zero value is only posted for non-anonymous users, but
        // it is logged either way.
        if (prefs.dolbyAssets != 0) {
            if (!prefs.isAnonymous)
                viewModel.dolby.postValue(prefs.dolbyAssets)
            AppLogger.log.info("Dolby Assest ...." + prefs.dolbyAssets)
        }
        // Runs on every start. Re-adding the same observer with the same owner is ignored by
        // LiveData, but the id posts at the end of observeData repeat each time.
        observeData()

        // The login prompt runs once. The flag is cleared straight after, and the permission
        // request waits 200 ms so it comes after the dialog is shown or toggled.
        if (prefs.hasLoginDialog) {
            lifecycleScope.launch {
                delay(200)
                checkPermissions()
            }
            loginDialog?.apply {
                if (isShowing) dismiss() else show()
            }
            prefs.setLoginDialog(false)
            // The login button closes the dialog before navigating, so the dialog is not left over
            // the login screen.
            loginDialog?.findViewById<NeumorphButton>(R.id.btn_login)?.setOnClickListener {
                loginDialog?.dismiss()
                findNavController().navigate(LoginFragmentDirections.actionGlobalLoginFragment())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wiring that needs the view: pull-to-refresh, header buttons, the dashboard preference
        // listener and the list controller.
        binding.swipeContainer.setOnRefreshListener(refreshListener)
        setupClickListeners()
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceListener)
        binding.dashboardList.setController(controller)
        // Either permission is enough here. A null line1Number is passed as an empty label.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // Stores the device's line number through TimeUtils. It only runs when a permission
            // was already granted; otherwise onPermissionsGranted does it after the request.
            TimeUtils.setLabel((requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).line1Number ?: "")
        }
    }

    private fun observeData() {
        // Banners, sections, image assets and user state drive the list and header. The rest feed
        // continue-listening, ad banners and playback.
        viewModel.getBanners().observe(viewLifecycleOwner, bannersObserver)
        viewModel.getSections().observe(viewLifecycleOwner, sectionsObserver)
        viewModel.userUpdated.observe(viewLifecycleOwner, loadingObserver)
        // getPlaylist can return null, in which case nothing is observed. The playlist is only
        // logged, never shown.
        viewModel.getPlaylist()?.observe(viewLifecycleOwner, Observer {
            AppLogger.log.info("track size : " + it.size)
        })
        viewModel.getImageAssets().observe(this, imageAssetsObserver)
        viewModel.getRalleNia().observe(viewLifecycleOwner, ralleNiaObserver)
        viewModel.getShowDetails().observe(viewLifecycleOwner, showDetailsObserver)
        viewModel.bannerAds.observe(viewLifecycleOwner, bannerAdsObserver)
        // Ad banners are asked for by their ad type, continue listening by the user's id (0, no
        // user yet, asks for none).
        viewModel.getRalleNiaId().postValue("BANNER")
        viewModel.getCategoryId().postValue(prefs.userDbId)
    }

    override fun setupClickListeners() {
        binding.logo.setOnClickListener {
            session.trackEvent(LogoClickEvent.build(resources.getString(R.string.moEngageAppId)))
        }

        binding.searchButton.setOnClickListener { findNavController().navigate(SearchFragmentDirections.actionGlobalSearchFragment()) }
        binding.languageButton.setOnClickListener { findNavController().navigate(LanguageDialogFragmentDirections.actionGlobalLanguageDialogFragment()) }
    }

    /**
     * Ad banners are placed ahead of regular banners. For example, 2 ads and 3 banners give a
     * 5-item banner row with both ads first.
     */
    private fun bindData(banners: List<Banner>, bannerAds: List<Banner>, continueListening: List<PlayerTrack>, sections: List<Section>) {
        controller.setData(bannerAds + banners, continueListening, sections)
    }

    override fun bindHeader() {
        // Loads the header from URLs stored in prefs by imageAssetsObserver, so the last known
        // images show before new assets arrive.
        binding.logo.loadLogo(prefs.logoUrl)
        // decorationUrl must be non-null. An empty value hides the header decoration instead of
        // loading it.
        if (prefs.decorationUrl!!.isNotEmpty()) {
            val url = prefs.decorationUrl
            binding.headerDecoration.showView()
            binding.headerDecoration.loadHeader(url)
        } else {
            binding.headerDecoration.hideView()
        }
        binding.backgroundImage.loadBackground(prefs.backgroundImageUrl)
    }

    override fun onEpisodeHeaderClick(section: Section, position: Int) {
        // Header taps send a "view_all_episode" event and open the lorriNoAction destination.
        // Album headers below differ only in event type and destination.
        session.trackEvent(ViewContentEvent.build(section.uniqueSlug, "home_page", section.title, "view_all_episode", position, section.uniqueSlug, ""))
        findNavController().navigate(DashboardFragmentDirections.lorriNoAction(section))
    }

    override fun onAlbumHeaderClick(section: Section, position: Int) {
        session.trackEvent(ViewContentEvent.build(section.uniqueSlug, "home_page", section.title, "view_all_album", position, section.uniqueSlug, ""))
        findNavController().navigate(DashboardFragmentDirections.viewAllAction(section))
    }

    /**
     * callback function for showDetails on Episode Item.
     *
     * @param [dashboard], contains details of selected show.
     *
     */
    override fun onEpisodeClick(dashboard: Dashboard, position: Int, sectionSlug: String, sectionTitle: String?) {
        // The event is sent even when the slug is null. Playback and navigation below are skipped
        // in that case.
        session.trackEvent(ViewContentEvent.build(dashboard.slug, "home_page", sectionTitle, "episode", position, dashboard.title, dashboard.language))
        dashboard.slug?.let {
            // Only a new slug shows progress and requests show details. That request ends in
            // showDetailsObserver, which looks up lastSlug, already updated because postValue
            // delivers later on the main thread.
            if (lastSlug != it) {
                viewModel.userUpdated.postValue(true)
                viewModel.getShowId().postValue(dashboard.showSlug)
            }

            lastSlug = it
            try {

                // Runs on every tap, even a repeat of the same slug. Any exception from the player
                // is only printed.
                playerHelper.playerControl().value = false

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * callback function for albumDetails on Album Item.
     *
     * @param [dashboard], contains details of selected show.
     *
     */
    override fun onAlbumClick(dashboard: Dashboard, position: Int, sectionSlug: String, sectionTitle: String?) {
        // Builds a SHOW_DETAILS event as an outer object with event_name, platform and user_id,
        // plus a nested data object. It is sent in the background, and a failure to build or send
        // is only logged. Navigation below happens in all cases.
        try {
            val obj = JSONObject()
            obj.put("is_anonymous", prefs.isAnonymous)
            obj.put("section_type", "show")
            obj.put("section_number", position)
            obj.put("lang", dashboard.language)
            obj.put("show_id", dashboard.slug)
            obj.put("show_name", dashboard.title)
            obj.put("section_title", sectionTitle)
            obj.put("page_source", "home_page")
            val jsondata = JSONObject()
            jsondata.put("event_name", "show_details".uppercase())
            jsondata.put("platform", "android")
            jsondata.put("user_id", prefs.userFirebaseId)
            jsondata.put("data", obj)
            val body = jsondata.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            CoroutineScope(Dispatchers.Default).launch {
                try {
                    val result = viewModel.authRepository.sendAnalyticsEvents(body)
                    AppLogger.log.info("Analytics Event  response..show_details......${result}")
                } catch (e: Exception) {
                    AppLogger.log.info("Analytics response..show_details...Exception..." + e)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log.info("Analytics response..show_details...Exception..." + e)
        }
        session.trackEvent(ViewContentEvent.build(dashboard.slug, "home_page", sectionTitle, "show", position, dashboard.title, dashboard.language))
        findNavController().navigate(ShowDetailsFragmentDirections.actionGlobalShowDetailsFragment(dashboard.slug))
    }

    override fun onContinueListeningClick(position: Int, item: PlayerTrack, lasplayedduration: Long) {
        item.let {

            if (it.url != null) {
                // last played duration is held in seconds
                val seekPosition = ((it.lastPlayedDuration?.toInt() ?: 0) * 1000.0).toLong()
                // Each click replaces the previous observer on the view lifecycle. Every later emission of
                // playerLiveData seeks to this position again and sets playerControl to false.
                playerHelper.playerLiveData.removeObservers(viewLifecycleOwner)
                playerHelper.playerLiveData.observe(
                    viewLifecycleOwner,
                    Observer { b ->
                        try {
                            playerHelper.seekTo(seekPosition)
                            playerHelper.playerControl().value = false
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    })

                // Unlike episode taps, the show id posted here is the track's url.
                // showDetailsObserver still matches the track by slug through lastSlug.
                if (lastSlug != it.slug)
                    viewModel.getShowId().postValue(it.url)
                lastSlug = it.slug
            }
        }
    }

    override fun onBannerClick(banner: Banner, position: Int) {
        AppLogger.log.info("...weburl---" + banner.actionContent)
        // Every banner tap, of any type or action, sends both the tracked event and a
        // TOP_BANNER_CLICK analytics post before any navigation.
        session.trackEvent(TopBannerClickEvent.build("home_page", position, banner.actionName, banner.actionContent))
        try {
            val jsondata = JSONObject().apply {
                put("is_anonymous", prefs.isAnonymous)
                put("banner_position", position)
                put("banner_type", banner.actionName)
                put("banner_id", banner.slug)
                put("page_source", "home_page")
            }
            val obj = JSONObject().apply {
                put("event_name", "top_banner_click".uppercase())
                put("platform", "android")
                put("user_id", prefs.userFirebaseId)
                put("data", jsondata)
            }
            val body = obj.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            CoroutineScope(Dispatchers.Default).launch {
                try {
                    val result = viewModel.authRepository.sendAnalyticsEvents(body)
                    AppLogger.log.info("Analytics Event  response..top_banner_click......$result")
                } catch (e: Exception) {
                    AppLogger.log.info("Analytics response..top_banner_click...Exception..." + e)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log.info("Analytics response..top_banner_click...Exception..." + e)
        }

        // Only banners of BannerType.Banner act on a tap. Action id 2 loads a show for playback
        // instead of navigating. Any other id is mapped below to a destination, and an unknown id
        // gives null, which navigates nowhere.
        if (banner.bannerType == BannerType.Banner) {
            if (banner.actionId != 2) {
                val action: NavDirections? = when (banner.actionId) {
                    1 -> {
                        try {
                            // Show banners send an extra SHOW_DETAILS event, marked as section 0
                            // from the top banner, before the show details destination is
                            // returned.
                            val obj = JSONObject()
                            obj.put("is_anonymous", prefs.isAnonymous)
                            obj.put("section_type", "banner")
                            obj.put("section_number", 0)
                            obj.put("lang", banner.language)
                            obj.put("show_id", banner.actionContent)
                            obj.put("show_name", banner.showTitle ?: "")
                            obj.put("page_source", "TOP BANNER CLICK")
                            val jsondata = JSONObject()
                            jsondata.put("event_name", "show_details".uppercase())
                            jsondata.put("platform", "android")
                            jsondata.put("user_id", prefs.userFirebaseId)
                            jsondata.put("data", obj)
                            val body = jsondata.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                            CoroutineScope(Dispatchers.Default).launch {
                                try {
                                    val result = viewModel.authRepository.sendAnalyticsEvents(body)
                                    AppLogger.log.info("Analytics Event  response..show_details......${result}")
                                } catch (e: Exception) {
                                    AppLogger.log.info("Analytics response..show_details...Exception..." + e)
                                }
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                            AppLogger.log.info("Analytics response..show_details...Exception..." + e)
                        }
                        ShowDetailsFragmentDirections.actionGlobalShowDetailsFragment(banner.actionContent)
                    }
                    2 -> PlayerFragmentDirections.actionGlobalPlayerFragment(banner.actionContent, banner.contentSlug)
                    3 -> {
                        ChannelsFragmentDirections.actionChannelsFragment(banner.actionContent)
                    }
                    4 -> CategoriesFragmentDirections.actionCategoriesFragment(banner.actionContent)
                    5 -> {
                        val url = banner.actionContent
                        AppLogger.log.info("...weburl---" + url)
                        // A null or blank URL gives no destination, so the tap does nothing.
                        if (!url.isNullOrBlank()) WebFragmentDirections.actionGlobalWebFragment(url) else null
                    }
                    7 -> {
                        DashboardFragmentDirections.liveTabAction()
                    }
                    else -> null
                }
                action?.let {
                    findNavController().navigate(it)
                }
            } else if (lastSlug != banner.actionContent) {
                // Loads the show by contentSlug but records actionContent as lastSlug.
                // showDetailsObserver then starts the track whose slug equals actionContent.
                viewModel.getShowId().postValue(banner.contentSlug)
                lastSlug = banner.actionContent
            }
        } else {
            requireActivity()
        }
    }

    private val loadingObserver = Observer<Boolean> { loading ->
        progressListener?.setProgressVisibility(if (loading) View.VISIBLE else View.INVISIBLE)
    }

    private val bannersObserver = Observer<Resource2<List<Banner>>> { resource ->

        when (resource.status) {
            Status.SUCCESS -> {
                binding.swipeContainer.isRefreshing = false

                // A SUCCESS with null data only stops the spinner and keeps the current banners.
                resource.data?.apply {
                    this@DashboardFragment.banners = this
                    bindData(banners, bannerAds, continueListening, sections)
                }
            }
            Status.LOADING -> binding.swipeContainer.isRefreshing = true
            Status.ERROR -> {
                binding.swipeContainer.isRefreshing = false
                EventTracker.moEngage.track(resource.error)
                AppLogger.log.debug("error in fetching banners: " + resource.error)
            }
        }
    }

    private val sectionsObserver = Observer<Resource2<List<Section>>> { resource ->

        when (resource.status) {
            Status.SUCCESS -> {

                binding.swipeContainer.isRefreshing = false

                // Both success and error clear the loading flag, so the progress indicator never
                // stays on after a sections load ends.
                viewModel.userUpdated.postValue(false)
                resource.data?.apply {
                    this@DashboardFragment.sections = this
                    // The full-screen progress view is only hidden once sections arrive with data.
                    // Banners alone do not hide it.
                    binding.progressView.hideView()
                    bindData(banners, bannerAds, continueListening, sections)
                }


            }
            Status.LOADING -> binding.swipeContainer.isRefreshing = true
            Status.ERROR -> {
                binding.swipeContainer.isRefreshing = false
                viewModel.userUpdated.postValue(false)
                EventTracker.moEngage.track(resource.error)
                AppLogger.log.debug("DASH: dashboardObserver : error in fetching dashboard: " + resource.error)
            }
        }
    }
    /**
     * This observer and the two after it use the sealed Resource type, which is matched by
     * subclass, not by a status field.
     */
    private val ralleNiaObserver = Observer<Resource<List<RalleNiaResponse>>> { resource ->

        when (resource) {
            is Resource.Loading -> {}
            is Resource.Success -> {
                resource.data?.let {
                    AppLogger.log.info("ralleNiaData size : " + it.size)
                    viewModel.userUpdated.postValue(false)
                    // Replaces the whole continue-listening row with the mapped tracks on each
                    // success.
                    continueListening = DataMappers.toPlayerTracks(resource.data)
                    bindData(banners, bannerAds, continueListening, sections)
                }
            }
            is Resource.Error -> {
                viewModel.userUpdated.postValue(false)
                AppLogger.log.error(resource.exception, "ralleNiaData ex:")
            }
        }
    }

    private val showDetailsObserver = Observer<Resource<ShowDetailsResponse>> { resource ->

        when (resource) {
            is Resource.Success -> {
                resource.data?.let { data ->

                    // autoplay the track that was clicked, once the show details arrive
                    val pos = indexOfTrack(lastSlug!!, data.toTracks())
                    // If no track has the last tapped slug, nothing plays and the show id is left
                    // as it was.
                    if (pos != -1) {
                        // Posting an empty id clears the pending request once the tracks have been
                        // handed to the host.
                        viewModel.getShowId().postValue("")
                        // Passes the show's tracks, the index to start from and the show's
                        // advertisements, then makes the player visible.
                        listener?.onPlayerDataSet(data.toTracks(), pos, data.advertisements)
                        listener?.setPlayerVisible(true)

                    }
                }
                viewModel.userUpdated.postValue(false)

            }
            is Resource.Error -> {
                viewModel.userUpdated.postValue(false)
                AppLogger.log.error(resource.exception, "show details ex:")
            }
            is Resource.Loading -> {
                // Set directly with value, not postValue, because LiveData observers run on the
                // main thread, so the flag changes before the load is shown.
                viewModel.userUpdated.value = true
            }
        }
    }


    private val bannerAdsObserver = Observer<Resource<List<BannerAdResponse>>> { resource ->

        when (resource) {
            is Resource.Loading -> {
            }
            is Resource.Success -> {
                resource.data?.let {
                    viewModel.userUpdated.postValue(false)
                    AppLogger.log.info("bannerAds size : " + it.size)

                    // Ad responses are mapped into Banner objects so they can share the banner row
                    // with regular banners in bindData.
                    bannerAds = DataMappers.toAdBannerPage(resource.data)
                    bindData(banners, bannerAds, continueListening, sections)
                }
            }
            is Resource.Error -> {
                viewModel.userUpdated.postValue(false)
                AppLogger.log.error(resource.exception, "ralleNiaData ex:")
            }
        }
    }

    /**
     * Asks for the phone permission that PERMISSIONS picks for the SDK level. A result matching
     * none of the three cases is ignored, and any exception is only printed.
     */
    private fun checkPermissions() {
        AppLogger.log.info("Permission :: checkPermissions")
        try {
            // explain the reason before requesting
            PermissionHelper.with(PermissionOptions(true)).request(
                requireActivity(),
                *PERMISSIONS,
                requestCode = 1001
            ) {
                when {
                    /* check if all permissions in the request group are granted */
                    it.isGranted -> onPermissionsGranted(it.granted)

                    /* check if some permissions in the request group need explain reason for requesting */
                    it.isRationale -> onPermissionRationale(it.rationale)

                    /* check if all permissions in the request group are permanently denied */
                    it.isPermanentlyDenied -> onPermissionsPermanentlyDenied(it.denied)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onPermissionsGranted(granted: List<String>) {
        AppLogger.log.info("Permission :: doPermissionAllGrantedWork: $granted")
        // The permission is checked again before reading line1Number, because the list passed in
        // is not consulted.
        val telephonyManager =
            requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // As in onViewCreated, either permission is enough here.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_PHONE_NUMBERS
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            TimeUtils.setLabel((telephonyManager.line1Number ?: ""))
        }
    }

    private fun onPermissionsPermanentlyDenied(
        denied: List<String>
    ) {
        // Only logs the denied permissions. The label is left unset.
        AppLogger.log.info("Permission :: doPermissionPermanentWork: $denied")

    }

    private fun onPermissionRationale(r: List<String>) {
        // Only logs the list. No explanation is shown here, and no new request is made.
        AppLogger.log.info("Permission :: doPermissionReasonWork: $r")

    }

    /**
     * Linear search returning the first track whose slug equals url, or -1. For example, "b" in
     * tracks with slugs [a, b, c] gives 1.
     */
    private fun indexOfTrack(url: String, tracks: List<PlayerTrack>): Int {
        tracks.forEachIndexed { index, playerTrack ->
            if (url == playerTrack.slug) {
                return index
            }
        }

        return -1
    }

    private val preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "PREF_KEY_REFRESH_DASHBOARD" && prefs.isRefreshDashboard) {
                viewModel.refresh()
                prefs.isRefreshDashboard = false
            }
        }


    private val imageAssetsObserver = Observer<Resource2<ImageAssets>> { resource ->

        when (resource.status) {
            Status.LOADING -> {}
            Status.SUCCESS -> {
                try {
                    viewModel.userUpdated.postValue(false)
                    resource.data?.let { assets ->
                        // Loader lambdas are only created here; bindHeader() loads the stored URLs.
                        assets.logoUrl?.let { url -> { binding.logo.loadLogo(url) } }
                        // Each URL is stored in prefs even when null, then bindHeader loads from
                        // prefs. The image shown always matches what was stored.
                        prefs.logoUrl = assets.logoUrl
                        assets.headerUrl?.let { url ->
                            {
                                if (url.isNotEmpty()) {
                                    binding.headerDecoration.showView()
                                    binding.headerDecoration.loadImage(url)
                                } else {
                                    binding.headerDecoration.hideView()
                                }
                            }
                        }
                        prefs.decorationUrl = assets.headerUrl
                        assets.backgroundUrl?.let { url -> { binding.backgroundImage.loadBackground(url) } }
                        prefs.backgroundImageUrl = assets.backgroundUrl
                        // Runs after all three URLs are stored, so the header reads the new values
                        // together.
                        bindHeader()
                    }
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Only clears the loading flag. The header keeps whatever URLs prefs already holds.
            Status.ERROR -> viewModel.userUpdated.postValue(false)
        }
    }

    /**
     * Contract the host activity must meet, checked in onAttach. onPlayerDataSet receives the
     * track list, the index of the track to start (despite the parameter name) and the show's
     * advertisements.
     */
    interface PlayerListener {
        fun onPlayerDataSet(tracks: List<PlayerTrack>, playerState: Int, adsvItem: List<Advertisement>)
        fun setPlayerVisible(visible: Boolean)
    }

    companion object {

        /**
         * From SDK 26 the request is for READ_PHONE_NUMBERS, and below that for READ_PHONE_STATE.
         * This is why the label code accepts either permission.
         */
        private val PERMISSIONS =
            if (Build.VERSION.SDK_INT >= 26) {
                arrayOf(Manifest.permission.READ_PHONE_NUMBERS)
            } else {
                arrayOf(Manifest.permission.READ_PHONE_STATE)
            }
    }
}

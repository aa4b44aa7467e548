/*
 * Hosts the main screen: it inflates the layout, sets up bottom-bar navigation, and routes a deep
 * link stored in user preferences or falls back to the downloads tab when offline. It also acts as
 * the host for many fragment callbacks. Playback requests pass through onPlayerDataSet, which
 * inserts ads with insertAds and loads the shared PlayerFacade queue. Destination changes decide
 * whether the mini player container and the bottom bar are shown. Live audio rooms use an
 * RtcEngine created on demand together with BroadcastClient messaging, and requestToJoin stores
 * the joinTimestamp that later leave and mute messages reuse.
 */
package com.jalvenex.ui.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import app.ui.base.BaseFragment
import com.jalvenex.R
import com.jalvenex.data.db.entity.UserComment
import com.jalvenex.data.remote.Advertisement
import com.jalvenex.data.remote.LiveShowItem
import com.jalvenex.player.PlayerModels.PlaybackState
import com.jalvenex.player.PlayerModels.PlayerTrack
import com.jalvenex.player.ContentType2 as TrackType
import com.jalvenex.ui.channels.ChannelsFragmentDirections
import com.jalvenex.ui.dashboard.DashboardFragment
import com.jalvenex.ui.dashboard.DashboardFragmentDirections
import com.jalvenex.ui.dashboard.section.lorrino.LorriNoFragment
import com.jalvenex.ui.dashboard.tab.live.LiveTabFragment
import com.jalvenex.ui.live_channel.LiveChannelFragment
import com.jalvenex.ui.live_list.LiveListFragment
import com.jalvenex.ui.player.MiniPlayerFragment
import com.jalvenex.ui.player.playerscreen.PlayerFragment
import com.jalvenex.ui.showdetails.ShowDetailsFragment
import com.jalvenex.vo.User
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
import com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE
import com.google.android.play.core.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.page.PageParams as LiveCommentEventArg
import app.ui.binding.MainActivityBinding
import app.download.ui.DownloadFragment
import app.like.LikeFragment
import rallenia.ui.RalleNiaFragment
import episodes.EpisodeFragment
import analytics.events.AppLaunchEvent
import analytics.events.BroadcastTimeEvent
import analytics.events.LiveCommentEvent
import analytics.events.RaisedHandEvent
import analytics.events.ScreenViewEventBuilder
import extensions.isSamePlaylist
import io.agora.rtc.RtcEngine
import io.agora.rtc.RtcEngineConfig
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.time.Instant
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import network.NetworkUtils
import networklistener.NetworkStateListener
import networkstate.NetworkState
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.playback.PlayerFacade
import playback.toTrackItem
import app.navigation.PlayerFragmentDirections
import app.prefs.UserPreferences
import com.clevertap.android.sdk.CTInboxListener
import com.clevertap.android.sdk.SyncListener
import com.clevertap.android.sdk.displayunits.DisplayUnitListener
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit
import com.clevertap.android.sdk.featureFlags.CTFeatureFlagsListener
import com.clevertap.android.sdk.product_config.CTProductConfigListener
import reporting.Analytics
import rtm.BroadcastClient
import sections.SectionFragment
import app.profile.setting.SettingFragment
import app.navigation.ShowDetailsFragmentDirections
import analytics.tracker.EventTracker
import app.main.MainViewModel

/**
 * Fragments reach this activity through the listener interfaces it implements, so each override
 * below is a callback made by a fragment or an SDK. The CleverTap listener methods further down
 * only write a log line.
 */
class MainActivity : BaseActivity(), PlayerFragment.PlayerListener, MiniPlayerFragment.MiniPlayerListener,
    LikeFragment.PlaybackHost, RalleNiaFragment.RalleNiaListener,
    ShowDetailsFragment.PlaybackHost, DownloadFragment.OnFragmentInteractionListener, SettingFragment.OnFragmentInteractionListener,
    EpisodeFragment.EpisodeListListener, LorriNoFragment.EpisodeListener, SectionFragment.SectionListener,
    DashboardFragment.PlayerListener, LiveTabFragment.RefreshListener,
    LiveListFragment.LiveListListener, LiveChannelFragment.LiveChannelCallbacks, BaseFragment.ProgressBarHost, NetworkStateListener,
    CTInboxListener, DisplayUnitListener, CTProductConfigListener, CTFeatureFlagsListener, SyncListener {

    /**
     * Set by initAgoraEngine, both during onCreate and on demand later. Creation can fail and
     * leave it unset, which is why several live callbacks check isInitialized before using it.
     */
    private lateinit var rtcEngine: RtcEngine
    private val playerViewModel: MainViewModel by viewModel()
    /**
     * Assigned only in setupNavigation and null until then, so each navigate call made through it
     * with ?. does nothing before navigation exists.
     */
    private var navControllerLiveData: LiveData<NavController>? = null
    val eventTracker: EventTracker by inject()
    val firebaseAnalytics: FirebaseAnalytics by inject()
    private val userSession: UserPreferences by inject()
    private lateinit var binding: MainActivityBinding
    private val rtcConfig by inject<RtcEngineConfig>()
    /**
     * A single Moshi instance builds the two adapters below, which turn User and UserComment into
     * the JSON strings sent as channel and peer messages.
     */
    private val moshi = Moshi.Builder().build()
    private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java)
    private val userCommentAdapter: JsonAdapter<UserComment> = moshi.adapter(UserComment::class.java)
    /**
     * Epoch seconds captured in requestToJoin. leaveLive and onMuteChanged put this same value
     * into their User payloads with !!, so requestToJoin has to run first; if it has not, the null
     * throws inside their try blocks and ends up in their catch.
     */
    private var joinTimestamp: Long? = null


    /**
     * The facade is initialized with the application context on the first access to player,
     * wherever that happens, and every later access returns the same INSTANCE.
     */
    private val player by lazy {
        PlayerFacade.initialize(application)
        PlayerFacade.INSTANCE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hashes each signing certificate of the package with a SHA digest and logs it in Base64
        // next to a string resource. Both failure types are ignored because the output is only
        // logged.
        try {
            val packageInfo = packageManager.getPackageInfo(
                "com.jalvenex", PackageManager.GET_SIGNATURES)
            for (signature in packageInfo.signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT))
                Log.d("KeyHash:", resources.getString(R.string.facebook_application_id))
            }
        } catch (ignored: PackageManager.NameNotFoundException) {

        } catch (ignored: NoSuchAlgorithmException) {

        }

        // If an exception escapes engine creation, it is printed and startup continues. rtcEngine
        // then stays unset, and the later live callbacks try to create it again.
        try {
            initAgoraEngine()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The binding has to exist before setupNavigation, init or any network callback runs,
        // because all of them reach views through it.
        binding = MainActivityBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Set GA current scrren - main
        eventTracker.trackLocalEvent(
            ScreenViewEventBuilder.create("main_screen"))

        // Reports the same main_screen name to Firebase Analytics that the local tracker received
        // just above.
        firebaseAnalytics.setCurrentScreen(this, "main_screen", null)

        // The launch event goes through the injected tracker here, and a second launch record is
        // posted straight to the API below.
        eventTracker.trackEvent(AppLaunchEvent.build("main_screen"))

        try {
            // The resulting body looks like
            // {"event_name":"APP_LAUNCH","platform":"android","user_id":<userDbId>,"data":{"is_anonymous":<flag>}}.
            var dataObj = JSONObject()
            dataObj.put("is_anonymous",userSession.isAnonymous)
            val obj = JSONObject()
            obj.put("event_name","app_launch".uppercase())
            obj.put("platform","android")
            obj.put("user_id",userSession.userDbId)
            obj.put("data",dataObj)
            val body = obj.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            // This scope is not tied to the activity, so the post can outlive it. The catch below
            // covers building the body; a failure inside the coroutine is caught within it.
            val scope  = CoroutineScope(Dispatchers.Default)
            scope.launch {
                try {
                    val response  = playerViewModel.apiService().postEvent(body)
                    AppLogger.log("Analytics Event  response..app_launch......${response}")
                } catch (e: Exception) {
                    AppLogger.log("Analytics response..app_launch...Exception...${e.toString()}")
                }
            }
        } catch (e : Exception){
            e.printStackTrace()
            AppLogger.log("Analytics response..app_launch...Exception...${e.toString()}")
        }

        // A fresh start sets up navigation here. A recreated activity skips this, and
        // onRestoreInstanceState sets it up instead, so either way it runs once per activity
        // instance.
        if (savedInstanceState == null) {
            setupNavigation()
        }
        // init runs on every creation and again from onNewIntent. Because of that, the update
        // check and the deep-link routing are repeated for each new intent.
        init()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        AppLogger.log("** onNewIntent: action is ${intent?.action} and intent is $intent")
        // The extras of the incoming intent are reported to CleverTap as a notification click, and
        // init then routes any deep link that is now stored in preferences.
        com.clevertap.android.sdk.CleverTapAPI.getDefaultInstance(this)?.pushNotificationClickedEvent(intent!!.extras);
        init()
    }

    /**
     * Starts sliding the bar 500 px down and sets it GONE right away, so it vanishes at once. The
     * translation stays until showBottomNav resets it to 0.
     */
    fun hideBottomNav(){
        val v = binding.bottomNav
        v.animate().translationY(500f)
        v.visibility = View.GONE
    }

    private fun init(){
       // Tapping the network banner opens the system settings screen.
       binding.tvNetStatus.setOnClickListener {
           startActivity(Intent(android.provider.Settings.ACTION_SETTINGS))
       }

        //check inapp update
        startUpdateCheck()
        //open page

        val isNetworkConnected = NetworkUtils.instance.isConnected
        AppLogger.log("Network State: XXX 1: $isNetworkConnected")

        // When online, a link is routed only if both the stored nav and the content id are
        // non-empty. For example, nav "show" with content id "abc" opens show details. Otherwise
        // openOfflineTab runs, and while online that call only clears the stored link fields.
        if (isNetworkConnected) {
            val dnav = userSession.branchNav
            val dcontentId = userSession.branchContentId
            val extraSlug = userSession.branchExtraId
            AppLogger.log("xxxx extraSlug is $extraSlug")
            when {
                // extraSlug may be empty here; only the "episode" route needs it.
                !TextUtils.isEmpty(dnav) && !TextUtils.isEmpty(dcontentId) -> routeDeepLink(dnav, dcontentId, extraSlug)
                else -> openOfflineTab()
            }
        } else {
            openOfflineTab()
        }
    }

    override fun onNetworkStateChanged(networkState: NetworkState?) {
        // A null state is ignored. The state code picks one of three banner animations.
        var networkState = networkState ?: return
        // 1: connected, 0: disconnected, anything else: unknown
        when (networkState.state.code) {
            // Connected: the banner text changes, then the banner slides down by its own height
            // over 300 ms and becomes GONE when the slide ends. The listener is added after
            // start() but still receives the end event, because the animation runs on later
            // frames.
            1 -> {
                AppLogger.log("Network State: CONNECTED")
                binding.tvNetStatus.text = getString(R.string.connected)
                val animator = ObjectAnimator.ofFloat(binding.tvNetStatus, "translationY",0f + binding.tvNetStatus.height)
                animator.duration = 300
                animator.start()
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.tvNetStatus.visibility = View.GONE
                    }
                })
            }
            // Disconnected: the banner slides back to translation 0 and becomes VISIBLE once the
            // animation ends.
            0 -> {
                AppLogger.log("Network State: DISCONNECTED")
                binding.tvNetStatus.text = getString(R.string.disconnected)
                val toY = 0f
                val animator = ObjectAnimator.ofFloat(binding.tvNetStatus, "translationY", toY)
                animator.duration = 300
                animator.start()
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.tvNetStatus.visibility = View.VISIBLE
                    }
                })
            }
            else -> {
                AppLogger.log("Network State: UNKNOWN")
                binding.tvNetStatus.text = getString(R.string.disconnected)
                val animator = ObjectAnimator.ofFloat(binding.tvNetStatus, "translationY",0f + binding.tvNetStatus.height)
                animator.duration = 300
                animator.start()
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.tvNetStatus.visibility = View.GONE
                    }
                })
            }
        }
    }

    /**
     * CleverTap SDK callbacks start here; each one logs under the CheckResponse tag and changes no
     * state.
     */
    override fun onInit() {
        Log.i("CheckResponse", "onInit() called")
    }

    override fun profileDidInitialize(userId: String?) {
        Log.i("CheckResponse", "profileDidInitialize() called")
    }

    override fun profileDataUpdated(updates: JSONObject?) {
        Log.i("CheckResponse", "profileDataUpdated() called")
    }

    override fun inboxDidInitialize() {
        Log.i("CheckResponse", "inboxDidInitialize() called")
    }

    override fun inboxMessagesDidUpdate() {
        Log.i("CheckResponse", "inboxMessagesDidUpdate() called")
    }

    override fun featureFlagsUpdated() {
        Log.i("CheckResponse", "inboxDidInitialize() called")
    }

    override fun onDisplayUnitsLoaded(units: ArrayList<CleverTapDisplayUnit>?) {
        Log.i("CheckResponse", "onDisplayUnitsLoaded() called")
    }

    override fun onFetched() {
        Log.i("CheckResponse", "onFetched() called")
    }

    override fun onActivated() {
        Log.i("CheckResponse", "onActivated() called")
    }

    /**
     * An empty playlist is ignored. Otherwise the requested list is compared with the current
     * queue. If they are the same, the requested track is looked up in the queue and played,
     * unless it is already the current track. If they differ, the queue is replaced by the
     * ad-interleaved list. Each skip is posted 500 ms later on the topShadow view, so it runs on
     * the main thread after the queue change.
     */
    override fun onPlayerDataSet(playlist: List<PlayerTrack>, initialPlayIndex: Int, ads: List<Advertisement>) {
        if (playlist.isNotEmpty()) {
            val newPlayList = insertAds(playlist, ads)
            val nowPlayingList = player.playlistItems
            val isPlaylistSame = isSamePlaylist(playlist, nowPlayingList ?: listOf())

            if (isPlaylistSame) {//play selected track
                val nowPlaying = player.currentItemLiveData.value
                val trackIdInPlaylist = nowPlaying?.id
                // This is the id of the track the caller wants to play, and it is compared with
                // the current track below.
                val newEpi = playlist[initialPlayIndex].id
                val index = player.playlistItems?.indexOfFirst { it.id == playlist[initialPlayIndex].id }
                val isAddedAds = player.playlistItems?.any { it.trackType == TrackType.Advertisement } == true
                // When the queue holds ads, one is subtracted so that playback starts on the ad
                // placed before the track. For example, in the queue [ad0, t0, ad1, t1], picking
                // t1 gives index 3, and index2 becomes 2, which is ad1.
                val index2 = if(isAddedAds) index?.minus(1) ?: 0 else index

                // Nothing is current, so the player just skips to the computed index.
                if (trackIdInPlaylist == null) { // New track added
                    AppLogger.log("pppp: nowPlaying == null: $index2")
                    binding.topShadow.postDelayed({ player.skipToIndex(index2 ?: 0) }, 500)
                } else {
                    // A different track is playing, so it is stopped before the skip. If the
                    // requested track is already current, nothing happens and playback continues.
                    if (trackIdInPlaylist != newEpi) { // Track id not equal so play selected track
                        AppLogger.log("pppp: nowPlaying != newEpi: $index2")
                        binding.topShadow.postDelayed({
                            player.stop()
                            player.skipToIndex(index2 ?: 0)
                        }, 500)
                    }
                }

            } else { // Empty queue or different playlist tracks

                // A different playlist stops playback. If the queue holds items, it is first set
                // to an empty list and then to the new one, and repeatMode is reset.
                player.stop() //stop if existing playing track
                if (!player.playlistItems.isNullOrEmpty()) {
                    player.playlistItems = listOf() //clear queue , if any tracks are there in it.
                }
                player.playlistItems = newPlayList.toMutableList() //set queue with new tracks
                player.repeatMode = 0
                AppLogger.log("pppp: initialPlayIndex: $initialPlayIndex")
                // With ads inserted, each track's ad sits at twice the track's index.
                binding.topShadow.postDelayed({ player.skipToIndex(if (newPlayList.size > playlist.size) 2 * initialPlayIndex else initialPlayIndex) }, 500)
            }

        }
    }

    // The player screen hands over the tracks of a show it opened itself, to be played the same way.
    override fun onTracksReady(tracks: List<PlayerTrack>, startIndex: Int, advertisements: List<Advertisement?>?) =
        onPlayerDataSet(tracks, startIndex, advertisements.orEmpty().filterNotNull())

    // The live lists ask for a refresh each time their view is created; the host keeps nothing
    // that they show, so there is nothing to reload here.
    override fun refresh() {}

    // Mark - Inseart Advetiesment to Player
    private fun insertAds(playlist: List<PlayerTrack>, ads: List<Advertisement>): List<PlayerTrack> {
        // With ads, each track is preceded by a randomly chosen ad that is converted to a track
        // carrying that track's index, slug, trackId, show title, image and channel slug. For
        // example, tracks [A, B] with ads [x] become [x(0), A, x(1), B], which is twice the input
        // size. The three show fields must be non-null, since !! throws on null.
        if (ads.isNotEmpty()) {
            val updatedQueue = mutableListOf<PlayerTrack>()
            for ((index, content) in playlist.withIndex()) {
                // Each pick is independent, so the same ad can appear before several tracks.
                val rndAd = ads.random(Random)
                val adTrack = rndAd.toTrackItem(index, content.slug, content.trackId, content.showTitle!!, content.showImage!!, content.channelSlug!!)
                updatedQueue.add(adTrack)
                updatedQueue.add(content)
            }
            return updatedQueue
        }
        // With no ads, the input list is returned as is. Its size then matches the playlist, and
        // onPlayerDataSet skips to initialPlayIndex without doubling it.
        return playlist
    }

    /**
     * Acts only when an item is loaded and a state is known. PLAY, PAUSE and PREPARING show the
     * mini player, STOP and ERROR hide it, and any other state leaves it as it is.
     */
    private fun updateMiniPlayerForState() {
        if (player.currentItemLiveData.value != null) {
            when (player.playerStateLiveData.value ?: return) {
                PlaybackState.PLAY, PlaybackState.PAUSE,
                PlaybackState.PREPARING -> setPlayerVisible(true)

                PlaybackState.STOP, PlaybackState.ERROR ->
                    onMiniPlayerAction()

                else -> {}
            }
        }
    }

    /**
     * The four graphs, the fragment manager, the host container id and the launching intent are
     * passed to the bar's setup, which returns the active NavController as LiveData.
     */
    private fun setupNavigation() {
        val smoothBottomBar = binding.bottomNav
        binding.bottomNav.itemIconTintList = null
        binding.bottomNav.setDarkIcon(false)
        binding.bottomNav.setCircleColor(getColor(R.color.white))

        val menus = listOf(R.navigation.nav_graph_home, R.navigation.nav_graph_channel, R.navigation.nav_graph_category, R.navigation.nav_graph_profile)

        val navControllerLiveData =
            smoothBottomBar.setup(menus, supportFragmentManager, R.id.nav_host_fragment_container, intent)

        // Each NavController emitted by the LiveData gets its own destination listener, which
        // drives the bottom bar, the mini player and the top shadow.
        navControllerLiveData.observe(this, Observer { navController ->
            navController.addOnDestinationChangedListener { _, destination, _ ->
                // show the bottom bar in specified fragments
                if (((destination.id != R.id.dashboardFragment) && (destination.id != R.id.liveListFragment)
                            && (destination.id != R.id.channelsFragment) && (destination.id != R.id.categoriesFragment) && (destination.id != R.id.categoryFragment) && (destination.id != R.id.channelFragment)
                            && (destination.id != R.id.searchFragment) && (destination.id != R.id.searchResultFragment) && (destination.id != R.id.userShowsFragment)
                            && (destination.id != R.id.profileFragment))
                ) {
                    hideBottomNav()
                } else {
                    showBottomNav()
                }

                // The mini player is hidden on the full player screen; on any other screen it
                // follows the current playback state.
                if (destination.label != getString(R.string.tag_fragment_player)) {
                    updateMiniPlayerForState()
                } else {
                    onMiniPlayerAction()
                }

                // show/hide the status bar shadow
                if (destination.label == getString(R.string.tag_fragment_category)
                    || destination.label == getString(R.string.tag_fragment_channel)) {
                    binding.topShadow.visibility = View.GONE
                } else {
                    binding.topShadow.visibility = View.VISIBLE
                }
            }
        })
        // Stored so that deep-link routing, openOfflineTab and the back and visibility checks can
        // reach the controller.
        this.navControllerLiveData = navControllerLiveData
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // onCreate skipped navigation setup for a restored instance, so it is done here after the
        // state is restored.
        setupNavigation()
    }

    /**
     * Resets the translation left by hideBottomNav and makes the bar visible.
     */
    private fun showBottomNav() {
        val v = binding.bottomNav
        v.animate().translationY(0f)
        v.visibility = View.VISIBLE
    }

    /**
     * The stored link fields are cleared first, so the next init does not route the same link
     * again. If no controller exists yet, the method returns and the link is not retried, because
     * the fields are already cleared.
     */
    private fun routeDeepLink(dnav: String,dcontentId: String, extraSlug: String?) {
        userSession.branchNav = ""
        userSession.branchContentId = ""
        userSession.branchExtraId = ""
        val navController = navControllerLiveData?.value ?: return
        // "show" opens show details and "channel" opens the shows list, each after 200 ms.
        // "episode" opens the player only when extraSlug is present and otherwise falls back to
        // openOfflineTab. "live_show" navigates at once. Any other value selects the home tab.
        when(dnav) {
            "show" -> {
                val episodeDirection = ShowDetailsFragmentDirections.actionGlobalShowDetailsFragment(dcontentId)
                // The controller is read again when the delayed task runs, so it navigates with
                // whatever controller is current 200 ms later.
                Handler().postDelayed({
                    navControllerLiveData?.value?.navigate(episodeDirection)
                }, 200)
            }
            "channel" ->  {
                val channelDistinations = ChannelsFragmentDirections.actionToShowsList(dcontentId)
                Handler().postDelayed({
                    navControllerLiveData?.value?.navigate(channelDistinations)
                }, 200)
            }
            "episode" -> {
                if(extraSlug.isNullOrEmpty()) {
                    openOfflineTab()
                    return
                }
                val episodeDirection = PlayerFragmentDirections.actionGlobalPlayerFragment(dcontentId, extraSlug)
                Handler().postDelayed({
                    navControllerLiveData?.value?.navigate(episodeDirection)
                }, 200)
            }
            "live_show" -> {
                val liveshow = DashboardFragmentDirections.actionGlobalListenLive()
                navControllerLiveData?.value?.navigate(liveshow)
            }
            else ->  binding.bottomNav.selectedItemId = R.id.nav_graph_home
        }
    }

    /**
     * Offline, this selects the user-shows tab and navigates there with an argument that makes
     * downloads the active tab. Online, it only clears the stored deep-link fields.
     */
    private fun openOfflineTab() {
        val isNetworkConnected = NetworkUtils.instance.isConnected
        AppLogger.log("Network State: XXX 2: $isNetworkConnected")
        if (!isNetworkConnected) {
            binding.bottomNav.selectedItemId = R.id.nav_graph_user_shows
            val args = bundleOf(getString(R.string.args_active_tab_name) to getString(R.string.args_active_tab_downloads))
            navControllerLiveData?.value?.navigate(R.id.nav_graph_user_shows, args)
        }
        userSession.branchNav = ""
        userSession.branchContentId = ""
        userSession.branchExtraId = ""
    }

    override fun onStart() {
        super.onStart()
        val networkStateListener: NetworkStateListener = this
        // Registers the network listener while the activity is started; onStop unregisters it, so
        // banner updates arrive only in that window.
        NetworkUtils.instance.register(this, networkStateListener)
        val isNetworkConnected = NetworkUtils.instance.isConnected
        AppLogger.log("Network State: XXX 1: $isNetworkConnected")
    }

    override fun onStop() {
        super.onStop()
        NetworkUtils.instance.unregister(this)
    }

    override fun onResume() {
        // The auth listener is attached only while the activity is resumed and removed again in
        // onPause.
        playerViewModel.auth.addAuthStateListener(playerViewModel.authStateListener)
        super.onResume()
    }

    override fun onPause() {
        playerViewModel.auth.removeAuthStateListener(playerViewModel.authStateListener)
        super.onPause()
    }

    override fun openSearch() {
            binding.bottomNav.selectedItemId = R.id.nav_graph_search
    }

    /**
     * Does nothing unless an item is loaded. In that case it stops playback, and when loading is
     * true it also empties the queue. trackScreenView calls it with true before joining a live
     * room.
     */
    override fun setLoading(loading: Boolean) {
        if (player.currentItemLiveData.value != null) {
            player.stop()
            if (loading) {
                player.playlistItems = listOf()
            }
        }
    }

    /**
     * Skipped while the full player screen is showing. The first call puts a new mini-player
     * NavHostFragment in the container; later calls only show that fragment again if it was
     * hidden.
     */
    override fun setPlayerVisible(visible: Boolean) {
        AppLogger.log("Mini Player $visible")

        val catDetail = navControllerLiveData?.value?.currentDestination?.label
        if(catDetail != getString(R.string.tag_fragment_player)) {
            val playerFragment = supportFragmentManager.findFragmentById(R.id.nav_host_player_fragment_container)
            AppLogger.log("playerFragment is open 1 hash ${playerFragment?.hashCode() ?: 0}  ${playerFragment?.isVisible} :: ${playerFragment?.isAdded}")
            if (playerFragment == null) {
                val nhf = NavHostFragment.create(R.navigation.nav_graph_mini_player)
                supportFragmentManager.beginTransaction().replace(R.id.nav_host_player_fragment_container, nhf).commit()
            } else if(!playerFragment.isVisible) {
                    supportFragmentManager.beginTransaction().show(playerFragment).commit()
            }
        }
    }

    override fun setProgressVisibility(visibility: Int) {
        binding.progressBar.visibility = visibility
    }

    /**
     * The fragment is hidden rather than removed, so setPlayerVisible can show the same instance
     * again without rebuilding it.
     */
    override fun onMiniPlayerAction() {
        AppLogger.log("Mini Player Close")
        val playerFragment = supportFragmentManager.findFragmentById(R.id.nav_host_player_fragment_container)
        AppLogger.log("playerFragment is close hash ${playerFragment?.hashCode() ?: 0}")
        if (playerFragment != null) {
            supportFragmentManager.beginTransaction().hide(playerFragment).commit()
        }
    }

    // true while there is a current destination
    override fun handleBackPressed(): Boolean {
        // This only reports the result; it never pops the back stack itself.
        navControllerLiveData?.value?.currentDestination?.id ?: return false
        return true
    }

    override fun trackScreenView(liveShowItem: LiveShowItem, uId: Int) {
        try {
            // Before joining, playback is stopped and its queue emptied through setLoading(true),
            // and the mini player is hidden.
            if (!::rtcEngine.isInitialized)
                initAgoraEngine()

            setLoading(true)
            onMiniPlayerAction()
            // The steps run in order: join the RTM channel for uId, log in to the channel named by
            // the show title, leave the RTM channel, then join the RTC channel with that title.
            // Either failure ends the sequence with an error message, as the catch below does.
            BroadcastClient.joinRtmChannel(uId, object : ResultCallback<Void> {

                override fun onSuccess(result: Void?) {

                    BroadcastClient.loginChannel(liveShowItem.title, object : ResultCallback<Void> {
                        override fun onSuccess(result: Void?) {
                            BroadcastClient.leaveRtmChannel()
                            AppLogger.log("join channel... " + liveShowItem.title)
                            // joinChannel is called with a null token, the show title as the
                            // channel name, "SampleLive" as the extra info and uId as the user id.
                            rtcEngine.joinChannel(null, liveShowItem.title, "SampleLive", uId)
                        }

                        override fun onFailure(errorInfo: ErrorInfo?) {
                            Analytics.instance().logMessage("rtm" + errorInfo?.errorDescription)
                            // The result callbacks can arrive off the main thread, so the Snackbar
                            // is shown through runOnUiThread.
                            runOnUiThread { Snackbar.make(binding.bottomNav, "Something went wrong.", Snackbar.LENGTH_SHORT).show() }
                        }
                    })
                }

                override fun onFailure(errorInfo: ErrorInfo?) {
                    Analytics.instance().logMessage("rtm" + errorInfo?.errorDescription)
                    runOnUiThread { Snackbar.make(binding.bottomNav, "Something went wrong.", Snackbar.LENGTH_SHORT).show() }
                }
            })
        } catch (e: Exception) {
            // This catch sees only failures raised synchronously before the first callback;
            // failures inside the callbacks are handled by their onFailure branches.
            Analytics.instance().logMessage(e.toString() + "----Unable to login")
            AppLogger.error(e, "Unable to login")
            Snackbar.make(binding.bottomNav, "Something went wrong.", Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun requestToJoin(liveShowItem: LiveShowItem, pageSource: String, uId: Int) {
        if (!::rtcEngine.isInitialized)
            initAgoraEngine()

        // The same timestamp is later reused by leaveLive and onMuteChanged in their payloads.
        joinTimestamp = Instant.now().epochSecond

        val user = User(userSession.userDbId, userSession.userName,
            "~A2AGR~RS_HND_REQ_SND", joinTimestamp!!, false, false)
        val userPayload = userAdapter.toJson(user)
        val userId = uId.toString().trim()
        // The request goes as a peer message to the user id given by uId. Only a successful send
        // records a raised-hand event with true.
        BroadcastClient.sendPeerMessage(
            userId, userPayload, object : ResultCallback<Void> {
                override fun onSuccess(result: Void?) {
                    eventTracker.trackEvent(RaisedHandEvent.build(pageSource, true,
                        liveShowItem.slug, liveShowItem.title, liveShowItem.language))
                }
                override fun onFailure(errorInfo: ErrorInfo?) {
                    Analytics.instance().logMessage("rtm--" + errorInfo?.errorDescription)
                    runOnUiThread {
                        Snackbar.make(binding.bottomNav, "Something went wrong.", Snackbar.LENGTH_SHORT).show()
                    }
                }

            })
    }

    /**
     * The comment is serialized to JSON and sent to the channel. A successful send records a
     * LiveCommentEvent, while a failure is only logged and the user sees nothing.
     */
    override fun sendChatMessage(userComment: UserComment, commentVo: LiveCommentEventArg) {
        if (!::rtcEngine.isInitialized)
            initAgoraEngine()
        val payload = userCommentAdapter.toJson(userComment)
        BroadcastClient.sendMessage(payload, object : ResultCallback<Void> {
            override fun onSuccess(result: Void?) {
                eventTracker.trackEvent(LiveCommentEvent.build(commentVo))
            }

            override fun onFailure(errorInfo: ErrorInfo?) {
                Analytics.instance().logMessage("rtm--" + errorInfo?.errorDescription)
            }
        })
    }

    override fun stopLive() {
        if (!::rtcEngine.isInitialized)
            initAgoraEngine()
        // Leaves the RTC channel and then logs out of BroadcastClient. onDestroy also calls this,
        // so the engine may be created here just to be left.
        rtcEngine.leaveChannel()
        BroadcastClient.logout()
    }

    override fun leaveLive(liveShowItem: LiveShowItem, pageSource: String, uId: Int) {
        try {
            // This message carries the last flag true. The raised-hand event with false below is
            // recorded right away, without waiting for the send result.
            val user = User(userSession.userDbId, userSession.userName,
                "~A2AGR~RS_HND_CANCEL_SELF", joinTimestamp!!, false, true)

            BroadcastClient.sendMessage(userAdapter.toJson(user), object : ResultCallback<Void> {
                override fun onSuccess(result: Void?) {
                    AppLogger.log("closeSelfBroadcasting:::: message sent success")
                }

                override fun onFailure(errorInfo: ErrorInfo?) {
                    Analytics.instance().logMessage("closeSelfBroadcasting:::: message sent error-----------${errorInfo?.errorDescription}")
                    AppLogger.log("closeSelfBroadcasting:::: message sent error")
                }
            })

            eventTracker.trackEvent(RaisedHandEvent.build(pageSource, false,
                liveShowItem.slug, liveShowItem.title, liveShowItem.language))

        } catch (e: Exception) {
            Analytics.instance().recordException(e)
            AppLogger.warn("closeSelfBroadcasting : $e")
        }
    }

    /**
     * Uses rtcEngine without an initialization check, so the engine must already exist. This
     * differs from notifyHandRaised only in the client role argument (2 here, 1 there) and in the
     * event flag.
     */
    override fun notifyHandLowered(liveShowItem: LiveShowItem, pageSource: String, uId: Int) {
        AppLogger.log("setting Broadcasting channel profile...")
        rtcEngine.setChannelProfile(1)
        AppLogger.log("enable audio indication...")
        rtcEngine.enableAudioVolumeIndication(200, 3, false)
        AppLogger.log("setting Broadcasting client role...")
        rtcEngine.setClientRole(2)
        AppLogger.log("setting Audio profile...")
        rtcEngine.setAudioProfile(4, 1)

        eventTracker.trackEvent(BroadcastTimeEvent.build(pageSource, false, liveShowItem.slug, liveShowItem.title, liveShowItem.language))
    }

    /**
     * Applies the same profile, indicator and audio settings as notifyHandLowered, with client
     * role 1 and a BroadcastTimeEvent flagged true.
     */
    override fun notifyHandRaised(liveShowItem: LiveShowItem, pageSource: String, uId: Int) {
        AppLogger.log("setting Broadcasting channel profile...")
        rtcEngine.setChannelProfile(1)
        AppLogger.log("enable audio indication...")
        rtcEngine.enableAudioVolumeIndication(200, 3, false)
        AppLogger.log("setting Broadcasting client role...")
        rtcEngine.setClientRole(1)
        AppLogger.log("setting Audio profile...")
        rtcEngine.setAudioProfile(4, 1)

        eventTracker.trackEvent(BroadcastTimeEvent.build(pageSource, true, liveShowItem.slug, liveShowItem.title, liveShowItem.language))
    }

    /**
     * Uses the same settings as notifyHandLowered, but creates the engine first if needed and
     * records no event.
     */
    override fun setupAudience() {
        if (!::rtcEngine.isInitialized)
            initAgoraEngine()
        AppLogger.log("setting Audience channel profile...")
        rtcEngine.setChannelProfile(1)
        AppLogger.log("enable audio indication...")
        rtcEngine.enableAudioVolumeIndication(200, 3, false)
        AppLogger.log("setting Audience client role...")
        rtcEngine.setClientRole(2)
        AppLogger.log("setting Audio profile...")
        rtcEngine.setAudioProfile(4, 1)
    }

    /**
     * The emoji string itself is the channel message payload, and both results are ignored.
     */
    override fun sendReaction(emoji: String) {
        if (!::rtcEngine.isInitialized)
            initAgoraEngine()
        BroadcastClient.sendMessage(emoji, object : ResultCallback<Void> {

            override fun onSuccess(result: Void?) {}

            override fun onFailure(errorInfo: ErrorInfo?) {}
        })
    }

    private fun initAgoraEngine() {
        try {
            AppLogger.log("creating engine...")
            // Builds the engine from the injected config. On failure, the exception is recorded, a
            // Snackbar is shown and rtcEngine stays unset, so the next isInitialized check tries
            // creation again.
            rtcEngine = RtcEngine.create(rtcConfig)
        } catch (e: Exception) {
            Analytics.instance().recordException(e)
            AppLogger.error(e, "Unable to initialize agora engine")
            Snackbar.make(binding.bottomNav, "Something went wrong.", Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The call order matters: the channel is left before the static engine is destroyed.
        // Playback is stopped only when the current item has an id.
        stopLive()
        RtcEngine.destroy()
        if (player.currentItemLiveData.value?.id != null) {
            player.stop()
        }
    }

    override fun onMuteChanged(isMute: Boolean) {
        try {
            // The local audio is muted or unmuted first. The host, whose id comes from
            // userSession.hostDbId, is then told through a peer message whose User carries the
            // isMute flag.
            rtcEngine.muteLocalAudioStream(isMute)
            val user = User(userSession.userDbId, userSession.userName,
                "~A2AGR~MUTE_SELF", joinTimestamp!!, isMute, true)

            BroadcastClient.sendPeerMessage(userSession.hostDbId.toString(), userAdapter.toJson(user), object : ResultCallback<Void> {
                override fun onSuccess(result: Void?) {
                    AppLogger.log("muteChannel:::: message sent success")
                }

                override fun onFailure(errorInfo: ErrorInfo?) {
                    Analytics.instance().logMessage("muteChannel:::: message sent error----${errorInfo?.errorDescription}")
                    AppLogger.log("muteChannel:::: message sent error")
                }
            })
        } catch (e: Exception) {
            Analytics.instance().logMessage("muteChannel : $e")
            AppLogger.warn("muteChannel : $e")
        }
    }

    companion object

    private fun startUpdateCheck() {
        // Runs on every init, so the update check repeats for each creation and each new intent.
        checkInAppUpdate()
    }

    private fun checkInAppUpdate(){
        AppLogger.log("Checking for inapp updates...")
        // A new AppUpdateManager is created for each check, and the update flow is started only
        // after the update-info task succeeds.
        val appUpdateManager = AppUpdateManagerFactory.create(baseContext)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener {
            startUpdateFlowSafely(appUpdateManager, appUpdateInfoTask)
        }
    }
    /**
     * Any exception from starting the flow, including IntentSender.SendIntentException, is printed
     * and logged instead of being thrown back into the success listener.
     */
    private fun startUpdateFlowSafely(appUpdateManager: AppUpdateManager, appUpdateInfo: Task<AppUpdateInfo>) {
        try {
            startUpdateFlow(appUpdateManager, appUpdateInfo)
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
            Analytics.instance().logError(e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            Analytics.instance().logError(e.message)
        }
    }
    private fun startUpdateFlow(appUpdateManager: AppUpdateManager, appUpdateInfo: Task<AppUpdateInfo>) {
        // An immediate update starts when one is available, or when a developer-triggered update
        // is already in progress, and only if the immediate type is allowed. result can be read
        // directly because this runs from the task's success listener.
        if ((appUpdateInfo.result!!.updateAvailability() == UPDATE_AVAILABLE
                    || appUpdateInfo.result!!.updateAvailability() == DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
            && appUpdateInfo.result!!.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        ) {
            AppLogger.log("InAppUpdate: available version code: " + appUpdateInfo.result!!.availableVersionCode() + " and installStatus: " + appUpdateInfo.result!!.installStatus())
            // The immediate flow is started from this activity with request code 100.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo.result!!, AppUpdateType.IMMEDIATE, this, 100)
        }
    }

}

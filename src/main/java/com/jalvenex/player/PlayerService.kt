/*
 * Runs audio playback as a media browser service. An ExoPlayer is exposed through a MediaSession,
 * a MediaSessionConnector and a PlayerNotificationManager, and the notification listener moves the
 * service into and out of the foreground. onCreate has to build the session, then the controller,
 * then the notification manager, and only then attach the player, because each step reads lateinit
 * fields set by the ones before it. Play and pause changes drive analytics: pausing clears the
 * Handlers and reports a pause, while resuming restarts percent and seconds polling that reads
 * track details from the controller's metadata extras. Events go to the tracker and, for some, as
 * JSON POSTs on fresh IO coroutines, and every change also hands a continue-listening record to
 * one of three jobs.
 */
package com.jalvenex.player

import analytics.events.AdPlayEvent
import analytics.events.CompletionRateEvent
import analytics.events.CompletionRateSecondsEvent
import analytics.events.PauseEvent
import analytics.events.PlayEvent
import analytics.events.ResumeEvent
import analytics.events.StopEvent
import analytics.tracker.EventTracker
import app.data.dao.TrackRepository
import app.download.DownloadComponents
import app.livedata.DurationParser
import app.page.PlayerVo
import app.playback.AudioPlaybackPreparer
import app.playback.PlayerTrackMapperKt
import app.prefs.UserPreferences
import app.repository.PodcastRepository
import logging.AppLogger
import page.AdsPlayerVo
import com.jalvenex.player.ContentType2 as ContentType

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.media.MediaBrowserServiceCompat

import com.jalvenex.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ui.PlayerNotificationManager

import kotlin.coroutines.resume
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent

/**
 * This class is the entry point for browsing and playing media.
 */
class PlayerService : MediaBrowserServiceCompat(), Player.Listener {

    /**
     * Published to browser clients through sessionToken in onCreate; deactivated and released in
     * onDestroy.
     */
    private lateinit var mediaSession: MediaSessionCompat

    /**
     * Controller over this service's own session. It is the source of the metadata extras
     * (albumSlug, trackType, isLive, language and others) that every analytics and notification
     * method reads, so it must be assigned before any of them runs.
     */
    private lateinit var mediaController: MediaControllerCompat

    /**
     * Assigned only in setupNotification, which onCreate calls before setPlayer and
     * setMediaSessionToken touch this field.
     */
    private lateinit var playerNotificationManager: PlayerNotificationManager

    /**
     * Koin-injected lazily on first use; receives the built event objects such as PauseEvent,
     * PlayEvent and CompletionRateEvent.
     */
    private val analyticsTracker: EventTracker by inject()

    /**
     * Supplies the cache-backed data source factory that onCreate hands to AudioPlaybackPreparer.
     */
    private val cacheFactoryProvider: DownloadComponents by inject()

    internal val repository: TrackRepository by inject()


    /**
     * Bridges session commands to exoPlayer; detached with setPlayer(null) in onDestroy before the
     * player is released.
     */
    private lateinit var mediaSessionConnector: MediaSessionConnector

    companion object {
        /**
         * Channel id passed to PlayerNotificationManager.Builder, together with the notification
         * id below, in setupNotification.
         */
        const val NOW_PLAYING_CHANNEL: String = "com.jalvenex.player.NOW_PLAYING"
        const val NOW_PLAYING_NOTIFICATION: Int = 45881
    }

    /**
     * The no-argument Handler binds to the looper of the constructing thread, which is the main
     * thread for a service, so the tracking runnables read exoPlayer on that thread. This one
     * paces the percent milestones.
     */
    private val percentHandler = Handler()
    /**
     * Paces the seconds milestones, one tick per 1000 ms.
     */
    private val secondsHandler = Handler()
    private val idleHandler = Handler()
    /**
     * Resolved lazily through the Java Koin API. It is used only inside IO coroutines, to POST
     * analytics bodies.
     */
    internal val apiService: PodcastRepository by KoinJavaComponent.inject(PodcastRepository::class.java)
    /**
     * Supplies userFirebaseId for the user_id field of the play, pause, resume and stop posts.
     */
    internal val userPreferences: UserPreferences by KoinJavaComponent.inject(UserPreferences::class.java)
    /**
     * Passed to the player with handleAudioFocus set to true, so the player requests audio focus
     * and reacts when another app takes it.
     */
    private val audioAttributes: AudioAttributes = AudioAttributes.Builder()
        .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
        .setUsage(C.USAGE_MEDIA)
        .build()
    /**
     * Built on first access, which happens in onCreate while the connector is set up. The 30 000
     * ms increments are the step sizes used by the session's and notification's rewind and
     * fast-forward actions.
     */
    private val exoPlayer: ExoPlayer by lazy {
        SimpleExoPlayer.Builder(this)
            .setSeekBackIncrementMs(30000)
            .setSeekForwardIncrementMs(30000)
            .build().apply {
                setAudioAttributes(audioAttributes, true)
                // Holds both a CPU and a Wi-Fi wake lock while playing, so streamed audio keeps
                // loading with the screen off.
                setWakeMode(C.WAKE_MODE_NETWORK)
                // The repeat mode value is reported as repeat_status and in PlayerVo by the
                // analytics code.
                repeatMode = Player.REPEAT_MODE_OFF
            }
    }


    override fun onCreate() {
        super.onCreate()
        val sessionIntent = packageManager?.getLaunchIntentForPackage(packageName)?.apply {
            `package` = null
            // CLEAR_TOP with NEW_TASK brings an existing task of the launcher activity to the
            // front instead of stacking another copy.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or
                    Intent.FLAG_ACTIVITY_NEW_TASK
        }

        // From API level S a PendingIntent must state its mutability, so FLAG_MUTABLE is added
        // only there. FLAG_UPDATE_CURRENT makes an existing matching intent take the new extras.
        // With no launch intent the value is null, and setSessionActivity receives null.
        val sessionActivityPendingIntent =
            if (sessionIntent != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.getActivity(
                        this,
                        1,
                        sessionIntent,
                        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                } else
                    PendingIntent.getActivity(
                        this,
                        0,
                        sessionIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
            }
            else {
                null
            }

        mediaSession =
            MediaSessionCompat(this, PlayerService::class.java.simpleName).apply {
                setSessionActivity(sessionActivityPendingIntent)
                // An active session is what lets media buttons and external controllers reach it.
                isActive = true
            }
        // Publishing the token is what allows MediaBrowserCompat clients to connect once onGetRoot
        // accepts them.
        sessionToken = mediaSession.sessionToken

        // Its callback adjusts the notification actions on every session PlaybackStateCompat
        // change.
        mediaController = MediaControllerCompat(this, mediaSession).also { controller ->
            controller.registerCallback(MediaControllerCallback())
        }

        // Must come after the controller exists, because DescriptionAdapter keeps this controller.
        // Must come before the setPlayer call below, which needs the lateinit manager.
        setupNotification(mediaController)

        mediaSessionConnector = MediaSessionConnector(mediaSession).also { connector ->

            val cacheFactory = cacheFactoryProvider.getCacheFactory()
            // Serves the session's prepare requests, loading media through the cache factory.
            val playbackPreparer =
                AudioPlaybackPreparer(exoPlayer, cacheFactory)

            connector.setPlayer(exoPlayer)
            connector.setPlaybackPreparer(playbackPreparer)
            connector.setQueueNavigator(TimelineQueueNavigator(mediaSession))
        }

        // Add listener for events important to PlayerService notification
        exoPlayer.addListener(this)

        // Update exoPlayer state when PlayerNotificationManager state changes
        playerNotificationManager.setPlayer(exoPlayer)
        // Ties the notification to this session, so system media controls and the notification
        // show the same playback.
        playerNotificationManager.setMediaSessionToken(mediaSession.sessionToken)

    }

    override fun onDestroy() {
        // Handler callbacks are removed first so that no tracking runnable reads the player after
        // release. The player is then detached from the connector and the notification manager
        // before it is released.
        AppLogger.debug("plr service: onDestroy")

        percentHandler.removeCallbacksAndMessages(null)
        secondsHandler.removeCallbacksAndMessages(null)
        idleHandler.removeCallbacksAndMessages(null)
        mediaSession.run {
            isActive = false
            release()
        }

        mediaSessionConnector.setPlayer(null)
        playerNotificationManager.setPlayer(null)
        exoPlayer.release()

        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        // Swiping the app's task away stops playback. The service itself is stopped through
        // onNotificationCancelled, not here.
        exoPlayer.stop()
    }

    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot? {
        // Every caller gets the same root "Player" with no extras; neither the package name nor
        // the hints are checked.
        AppLogger.debug("plr service: onGetRoot: $clientUid")
        return BrowserRoot("Player", null)
    }


    override fun onLoadChildren(
        parentMediaId: String,
        result: Result<List<MediaBrowserCompat.MediaItem>>
    ) {
        // Returns an empty list for any parent id, so browsing shows no items; playback is reached
        // through the session's prepare and play commands.
        AppLogger.debug("plr service: onLoadChildren: $parentMediaId")
        result.sendResult(emptyList())
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        // On pause, the event is reported while the position is still readable, and then all
        // pending ticks are cleared. Because play restarts both pollers, this clearing is what
        // keeps a single runnable per handler after each resume. Both branches save
        // continue-listening state.
        if (!isPlaying) {
            AppLogger.info("Play State: Player.PAUSED")
            callPauseEvent()
            percentHandler.removeCallbacksAndMessages(null)
            secondsHandler.removeCallbacksAndMessages(null)
            idleHandler.removeCallbacksAndMessages(null)
            updateContinueListening("onIsPlayingChanged: else")
        } else {
            AppLogger.info("Play State: Player.Playing")
            startPercentTracking()
            startSecondsTracking()
            callResumeEvent()
            updateContinueListening("onIsPlayingChanged: else")
        }
    }

    override fun onTracksChanged(tracks: Tracks) {
        super.onTracksChanged(tracks)
        // Every track change resets playback speed to 1.0, so a speed set for one item does not
        // carry into the next.
        exoPlayer.setPlaybackParameters(PlaybackParameters(1.0f))
    }

    /**
     * Returns the device volume as a percentage of the maximum volume, read through the [mediaController].
     */
    fun getDeviceVolume(): Int {
        // Worked example: currentVolume 7 and maxVolume 15 give 7 / 15 × 100 = 46.67, which rounds
        // to 47. When playbackInfo is null, both operands fall back to -1, and the result is 100.
        val percentage =
            (mediaController.playbackInfo?.currentVolume
                ?: -1) / (mediaController.playbackInfo?.maxVolume ?: -1).toFloat() * 100
        return percentage.roundToInt()
    }

    private fun callPauseEvent() {
        // Reports only once playback has moved past position 0, so a pause before any audio has
        // played sends nothing.
        if (exoPlayer.currentPosition > 0) {
            val slug = mediaController.metadata?.getString("albumSlug")
            val categoryId = mediaController.metadata?.getString("category_id")
            val categoryName = mediaController.metadata?.getString("category_name")
            val lang = mediaController.metadata?.getString("language")
            val trackNo = mediaController.metadata?.getString("trackNo")
            val isLive =
                mediaController.metadata?.getString("isLive")
                    ?.toBoolean() == true
            val track = mediaController.metadata.description
            // getLong returns 0 for a missing key inside existing metadata. The -1 fallback
            // applies only when metadata itself is null.
            val currentTrackType = mediaController.metadata?.getLong("trackType") ?: -1L


            // Playhead in seconds; for example, 95 400 ms becomes 95.4 and is posted as 95 after
            // toInt.
            val playHead = (exoPlayer.currentPosition / 1000.toDouble())

            // The tracker event needs a media id, title, album slug and subtitle that are all
            // non-blank.
            if (!track.mediaId.isNullOrBlank() && !track.title.isNullOrBlank() && !slug.isNullOrBlank()) {
                if (!track.subtitle.isNullOrBlank()) {
                    analyticsTracker.trackEvent(
                        PauseEvent.build(
                            PlayerVo(
                                "player_service"
                                , lang
                                , exoPlayer.repeatMode
                                , DurationParser.formatTime(exoPlayer.duration)
                                , DurationParser.formatTime(exoPlayer.currentPosition)
                                , getDeviceVolume(), getDeviceVolume() == 0, trackNo,
                                track.mediaId ?: ""
                                , track.title.toString()
                                , slug.toString(), track.subtitle.toString(), categoryId, categoryName,
                                currentTrackType,
                                isLive
                            )
                        )
                    )
                }
            }

            // Launched outside the non-blank checks above, so the PAUSE post is sent even when the
            // tracker event was skipped. Each call makes a new scope, so onDestroy does not cancel
            // the request.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val jObjPlayerdata = JSONObject()
                    // A null slug leaves show_id out of the body, because JSONObject.put with a
                    // null value removes the key.
                    jObjPlayerdata.put("show_id", slug)
                    jObjPlayerdata.put("show_name", track.subtitle.toString())
                    jObjPlayerdata.put("episode_id", track.mediaId ?: "")
                    jObjPlayerdata.put("episode_name", track.title.toString())
                    jObjPlayerdata.put("playerhead_position", playHead.toInt())
                    jObjPlayerdata.put("platform", "android")
                    jObjPlayerdata.put("event_time", DurationParser.currentTime())
                    jObjPlayerdata.put("user_id", userPreferences.userFirebaseId)
                    // Sends the event name "PAUSE".
                    jObjPlayerdata.put("event_name", "pause".uppercase())

                    val postPlayerBody =
                        jObjPlayerdata.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                    val response = apiService.sendPlayerAnalytics(
                        postPlayerBody
                    )
                    AppLogger.debug("Analytics response..PAUSE......${response.toString()}")
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.debug("Analytics response..PAUSE...Exception..." + e)
                }


            }


        }


    }

    private fun callResumeEvent() {
        // Reads the same extras as callPauseEvent and also requires position > 0. It runs after
        // startPercentTracking and startSecondsTracking have been posted.
        if (exoPlayer.currentPosition > 0) {
            val slug = mediaController.metadata?.getString("albumSlug")
            val categoryId = mediaController.metadata?.getString("category_id")
            val categoryName = mediaController.metadata?.getString("category_name")
            val lang = mediaController.metadata?.getString("language")
            val trackNo = mediaController.metadata?.getString("trackNo")
            val isLive =
                mediaController.metadata?.getString("isLive")
                    ?.toBoolean() == true
            val track = mediaController.metadata.description
            val currentTrackType = mediaController.metadata?.getLong("trackType") ?: -1L

            val playHead = (exoPlayer.currentPosition / 1000.toDouble())
            if (!track.mediaId.isNullOrBlank() && !track.title.isNullOrBlank() && !slug.isNullOrBlank()) {
                if (!track.subtitle.isNullOrBlank()) {
                    analyticsTracker.trackEvent(
                        ResumeEvent.build(
                            PlayerVo(
                                "player_service"
                                , lang
                                , exoPlayer.repeatMode
                                , DurationParser.formatTime(exoPlayer.duration)
                                , DurationParser.formatTime(exoPlayer.currentPosition)
                                , getDeviceVolume(), getDeviceVolume() == 0, trackNo,
                                track.mediaId ?: ""
                                , track.title.toString()
                                , slug.toString(), track.subtitle.toString(), categoryId, categoryName, currentTrackType,
                                isLive
                            )
                        )
                    )

                    // Unlike the pause path, the RESUME post sits inside the non-blank checks, so
                    // it is sent only when the tracker event was sent too.
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            val jObjPlayerdata = JSONObject()
                            jObjPlayerdata.put("show_id", slug)
                            jObjPlayerdata.put("show_name", track.subtitle.toString())
                            jObjPlayerdata.put("episode_id", track.mediaId ?: "")
                            jObjPlayerdata.put("episode_name", track.title.toString())
                            jObjPlayerdata.put("playerhead_position", playHead.toInt())
                            jObjPlayerdata.put("platform", "android")
                            jObjPlayerdata.put("event_time", DurationParser.currentTime())
                            jObjPlayerdata.put("user_id", userPreferences.userFirebaseId)
                            jObjPlayerdata.put("event_name", "resume".uppercase())

                            val postPlayerBody =
                                jObjPlayerdata.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                            val response = apiService.sendPlayerAnalytics(
                                postPlayerBody
                            )
                            AppLogger.debug("Analytics response..RESUME......${response.toString()}")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            AppLogger.debug("Analytics response..RESUME...Exception..." + e)
                        }


                    }
                }
            }


        }


    }

    private fun startPercentTracking() {

        // Local to one tracking run and captured by the runnable. Each call starts it empty, so
        // pausing and resuming within the first percent of a track reports the play a second time.
        var lastPlayedId = ""


        // The first tick runs right away (delay 0). Each later tick reschedules itself after i ms.
        percentHandler.postDelayed(object : Runnable {
            override fun run() {

                val playHead = (exoPlayer.currentPosition / 1000.toDouble())
                val total = (exoPlayer.duration / 1000.toDouble())

                // m is the truncated percent played, and i is 1 % of the duration in ms. Example:
                // duration 1 200 000 ms gives total 1200 and i = 12 000, so there is one tick
                // every 12 s. At 300 s, m = 25.
                val m = (playHead / total * 100).toInt()
                val i = (total / 100 * 1000).toLong()
                val track = mediaController.metadata.description
                val categoryId = mediaController.metadata?.getString("category_id")
                val categoryName = mediaController.metadata?.getString("category_name")
                val slug = mediaController.metadata?.getString("albumSlug")
                val lang = mediaController.metadata?.getString("language")
                val trackNo = mediaController.metadata?.getString("trackNo")
                val isLive =
                    mediaController.metadata?.getString("isLive")
                        ?.toBoolean() == true
                val currentTrackType = mediaController.metadata?.getLong("trackType") ?: -1L
                val adID = mediaController.metadata?.getString("adEpisodeId")
                val adName = mediaController.metadata?.getString("adEpisodeName")

                // The play is reported on a tick where the truncated percent is still 0, meaning
                // within the first 1 % of the track, and only when all identifying extras are
                // present.
                if (m == 0 && (!track.mediaId.isNullOrBlank() && !track.title.isNullOrBlank() && !slug.isNullOrBlank())) {
                    // Report the start of a track only once per media id
                    if (!track.subtitle.isNullOrBlank() && lastPlayedId != track.mediaId.toString()) {

                        // An Episode type sends PlayEvent plus a PLAY post. Any other type, or an
                        // unknown type code, sends AdPlayEvent built from the adEpisodeId and
                        // adEpisodeName extras, with "" for missing values.
                        if (ContentType.lookup(currentTrackType.toInt()) == ContentType.Episode) {
                            analyticsTracker.trackEvent(
                                PlayEvent.build(
                                    PlayerVo(
                                        "player_service"
                                        , lang
                                        , exoPlayer.repeatMode
                                        , DurationParser.formatTime(exoPlayer.duration)
                                        , DurationParser.formatTime(exoPlayer.currentPosition)
                                        , getDeviceVolume(), getDeviceVolume() == 0, trackNo, track.mediaId
                                            ?: ""
                                        , track.title.toString()
                                        , slug.toString(), track.subtitle.toString(), categoryId, categoryName,
                                        currentTrackType,
                                        isLive
                                    )
                                )
                            )

                            // The playHead captured at this tick is what gets posted as
                            // playerhead_position, not the position at send time.
                            CoroutineScope(Dispatchers.IO).launch {
                                try {
                                    val jObjPlayerdata = JSONObject()
                                    jObjPlayerdata.put("show_id", slug)
                                    jObjPlayerdata.put("show_name", track.subtitle.toString())
                                    jObjPlayerdata.put("episode_id", track.mediaId ?: "")
                                    jObjPlayerdata.put("episode_name", track.title.toString())
                                    jObjPlayerdata.put("playerhead_position", playHead.toInt())
                                    jObjPlayerdata.put("platform", "android")
                                    jObjPlayerdata.put("event_time", DurationParser.currentTime())
                                    jObjPlayerdata.put("user_id", userPreferences.userFirebaseId)
                                    jObjPlayerdata.put("event_name", "play".uppercase())

                                    val postPlayerBody =
                                        jObjPlayerdata.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                                    val response = apiService.sendPlayerAnalytics(
                                        postPlayerBody
                                    )
                                    AppLogger.debug("Analytics response..PLAY......${response.toString()}")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    AppLogger.debug("Analytics response..PLAY..Exception...." + e)
                                }


                            }

                        } else {
                            analyticsTracker.trackEvent(
                                AdPlayEvent.build(
                                    AdsPlayerVo(
                                        "player_service"
                                        , categoryId, categoryName, lang, adID ?: "", adName ?: "", trackNo,
                                        track.title.toString(), DurationParser.formatTime(exoPlayer.duration),
                                        slug.toString(), track.subtitle.toString()
                                    )
                                )
                            )
                        }

                        // Marks this media id as reported, so later ticks in the same run that
                        // still read m == 0 do not report it again.
                        lastPlayedId = track.mediaId.toString()

                    }
                }

                // Only the exact percentages 10, 25, 50, 75 and 98 count as milestones; any other
                // value maps to -1 and reports nothing. Example: for a 600 s track, ticks come 6 s
                // apart, and the 150 s tick gives m = 25.
                when (m) {
                    10 -> 10
                    25 -> 25
                    50 -> 50
                    75 -> 75
                    98 -> 98
                    else -> -1
                }.also {
                    if (it != -1 && (!track.mediaId.isNullOrBlank() && !track.title.isNullOrBlank() && !slug.isNullOrBlank())) {
                        if (!track.subtitle.isNullOrBlank()) {
                            // Completion milestones are tracked only for Episode content; other
                            // types get no completion events.
                            if (ContentType.lookup(currentTrackType.toInt()) == ContentType.Episode) {
                                analyticsTracker.trackEvent(
                                    CompletionRateEvent.build(
                                        "player_service"
                                        , it
                                        , lang ?: ""
                                        , getSafeMediaId(track.mediaId, currentTrackType)
                                        , track.title.toString(), slug.toString(), track.subtitle.toString()
                                        , DurationParser.formatTime(exoPlayer.duration)
                                        , DurationParser.formatTime(exoPlayer.currentPosition)
                                    )
                                )


                                // The same milestone is also POSTed to sendAnalyticsEvents, with
                                // the id passed through getSafeMediaId.
                                postCompletionRate(
                                    getSafeMediaId(track.mediaId, currentTrackType), track.title.toString()
                                    , slug.toString(), track.subtitle.toString(), categoryId ?: "", categoryName ?: ""
                                    , it
                                )

                            }


                            // The 98 % milestone doubles as the end of an episode and sends
                            // StopEvent plus a STOP post.
                            if (it == 98) {
                                if (ContentType.lookup(currentTrackType.toInt()) == ContentType.Episode) {
                                    analyticsTracker.trackEvent(
                                        StopEvent.build(
                                            app.page.PlayerVo(
                                                "player_service"
                                                , lang
                                                , exoPlayer.repeatMode
                                                , DurationParser.formatTime(exoPlayer.duration)
                                                , DurationParser.formatTime(exoPlayer.currentPosition)
                                                , getDeviceVolume(), getDeviceVolume() == 0, trackNo,
                                                track.mediaId ?: ""
                                                , track.title.toString()
                                                , slug.toString(), track.subtitle.toString(), categoryId, categoryName,
                                                currentTrackType,
                                                isLive
                                            )
                                        )
                                    )

                                    CoroutineScope(Dispatchers.IO).launch {
                                        try {
                                            val jObjPlayerdata = JSONObject()
                                            jObjPlayerdata.put("show_id", slug)
                                            jObjPlayerdata.put("show_name", track.subtitle.toString())
                                            jObjPlayerdata.put("episode_id", track.mediaId ?: "")
                                            jObjPlayerdata.put("episode_name", track.title.toString())
                                            jObjPlayerdata.put("playerhead_position", playHead.toInt())
                                            jObjPlayerdata.put("platform", "android")
                                            jObjPlayerdata.put("event_time", DurationParser.currentTime())
                                            jObjPlayerdata.put("user_id", userPreferences.userFirebaseId)
                                            jObjPlayerdata.put("event_name", "stop".uppercase())

                                            val postPlayerBody =
                                                jObjPlayerdata.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                                            val response = apiService.sendPlayerAnalytics(
                                                postPlayerBody
                                            )
                                            AppLogger.debug("Analytics response..STOP......${response.toString()}")
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            AppLogger.debug("Analytics response..STOP...Exception..." + e)
                                        }


                                    }
                                }

                                percentHandler.removeCallbacksAndMessages(null)
                            }
                        }
                    }
                }
                // The runnable reschedules only for a positive interval. An unknown duration
                // (ExoPlayer reports it as negative) or a duration under 100 ms leaves i at 0 or
                // below, so the loop ends until playback starts again.
                if (i > 0) percentHandler.postDelayed(this, i)
            }
        }, 0)
    }

    private fun startSecondsTracking() {

        // Polls whole seconds of playhead once a second. The loop keeps rescheduling itself until
        // onIsPlayingChanged or onDestroy clears secondsHandler.
        secondsHandler.post(object : Runnable {
            override fun run() {
                // Truncated to whole seconds; for example, 10 750 ms becomes 10 and matches the
                // 10-second mark.
                val seconds = (exoPlayer.currentPosition / 1000.toDouble()).toLong()
                val track = mediaController.metadata.description
                // Only the 10 s and 60 s marks report; every other second maps to -1.
                when (seconds.toInt()) {
                    10 -> 10
                    60 -> 60
                    else -> -1
                }.also {
                    val slug = mediaController.metadata?.getString("albumSlug")
                    val lang = mediaController.metadata?.getString("language")
                    val categoryId = mediaController.metadata?.getString("category_id")
                    val categoryName = mediaController.metadata?.getString("category_name")
                    if (it != -1) {
                        val currentTrackType = mediaController.metadata?.getLong("trackType") ?: -1L
                        if (!track.mediaId.isNullOrBlank() && !track.title.isNullOrBlank() && !slug.isNullOrBlank()) {
                            // Seconds milestones need a non-blank subtitle and the Episode type,
                            // on top of the id, title and slug checks.
                            if (!track.subtitle.isNullOrBlank() && ContentType.lookup(currentTrackType.toInt()) == ContentType.Episode) {
                                analyticsTracker.trackEvent(
                                    CompletionRateSecondsEvent.build(
                                        "player_service"
                                        , it
                                        , lang ?: ""
                                        , getSafeMediaId(track.mediaId, currentTrackType), track.title.toString()
                                        , slug.toString(), track.subtitle.toString()
                                        , DurationParser.formatTime(exoPlayer.duration)
                                        , DurationParser.formatTime(exoPlayer.currentPosition)
                                    )
                                )


                                // Posts the same mark as a COMPLETION_RATE_SECONDS event.
                                postCompletionRateSeconds(
                                    getSafeMediaId(track.mediaId, currentTrackType), track.title.toString()
                                    , slug.toString(), track.subtitle.toString(), categoryId ?: "", categoryName ?: ""
                                    , it
                                )


                            }
                        }
                        if (it > 60) {
                            secondsHandler.removeCallbacksAndMessages(null)
                        }
                    }


                }
                secondsHandler.postDelayed(this, 1000)
            }
        })


    }

    /**
     * Builds an envelope with event_name, platform, user_id and a nested data object. The body is
     * built on the calling thread and sent on a new IO coroutine. The outer catch covers
     * getSession and JSON building, and the inner catch covers the network call.
     */
    private fun postCompletionRate(
        episodeId: String
        , episodeName: String
        , showId: String?
        , showName: String
        , categoryId: String
        , categoryName: String
        , percentage: Int
    ) {
        try {

            val jObjPlayerdata = JSONObject()
            // Session data comes from PauseEvent.instance, which is shared with the event tracking
            // classes, and supplies is_anonymous and userDbId.
            val userDefined = PauseEvent.instance.getSession()
            jObjPlayerdata.put("is_anonymous", userDefined.isAnonymous)
            jObjPlayerdata.put("episode_id", episodeId)
            jObjPlayerdata.put("episode_name", episodeName)
            jObjPlayerdata.put("show_id", showId)
            jObjPlayerdata.put("show_name", showName)
            jObjPlayerdata.put("category_id", categoryId)
            jObjPlayerdata.put("category_name", categoryName)
            jObjPlayerdata.put("repeat_status", exoPlayer.repeatMode)
            jObjPlayerdata.put("content_length", DurationParser.formatTime(exoPlayer.duration))
            jObjPlayerdata.put("player_time", DurationParser.formatTime(exoPlayer.currentPosition))
            // getDeviceVolume is called twice; the two reads can differ if the volume changes in
            // between.
            jObjPlayerdata.put("device_volume", getDeviceVolume())
            jObjPlayerdata.put("is_muted", getDeviceVolume() == 0)
            // The percentage is one of 10, 25, 50, 75 or 98, as passed by startPercentTracking.
            jObjPlayerdata.put("progress_percent", percentage)
            jObjPlayerdata.put("page_source", "player_service")

            val jObjPlayerEvent = JSONObject()
            jObjPlayerEvent.put("event_name", "completion_rate".uppercase())
            jObjPlayerEvent.put("platform", "android")
            // user_id here is userDbId, while the play, pause, resume and stop posts use
            // userFirebaseId.
            jObjPlayerEvent.put("user_id", userDefined.userDbId)
            jObjPlayerEvent.put("data", jObjPlayerdata)
            val postPlayerEntryBody =
                jObjPlayerEvent.toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val response = apiService.sendAnalyticsEvents(postPlayerEntryBody)
                    AppLogger.debug("Analytics Event  response..completion_rate......${response.toString()}")
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.debug("Analytics response..completion_rate...Exception..." + e)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.debug("Analytics response..completion_rate...Exception..." + e)
        }
    }

    /**
     * Same envelope and error handling as postCompletionRate. The event name is
     * COMPLETION_RATE_SECONDS, and progress_seconds carries 10 or 60 instead of progress_percent.
     */
    private fun postCompletionRateSeconds(
        episodeId: String
        , episodeName: String
        , showId: String?
        , showName: String
        , categoryId: String
        , categoryName: String
        , seconds: Int
    ) {
        try {

            val jObjPlayerdata = JSONObject()
            val userDefined = PauseEvent.instance.getSession()
            jObjPlayerdata.put("is_anonymous", userDefined.isAnonymous)
            jObjPlayerdata.put("episode_id", episodeId)
            jObjPlayerdata.put("episode_name", episodeName)
            jObjPlayerdata.put("show_id", showId)
            jObjPlayerdata.put("show_name", showName)
            jObjPlayerdata.put("category_id", categoryId)
            jObjPlayerdata.put("category_name", categoryName)
            jObjPlayerdata.put("repeat_status", exoPlayer.repeatMode)
            jObjPlayerdata.put("content_length", DurationParser.formatTime(exoPlayer.duration))
            jObjPlayerdata.put("player_time", DurationParser.formatTime(exoPlayer.currentPosition))
            jObjPlayerdata.put("device_volume", getDeviceVolume())
            jObjPlayerdata.put("is_muted", getDeviceVolume() == 0)
            jObjPlayerdata.put("progress_seconds", seconds)
            jObjPlayerdata.put("page_source", "player_service")

            val jObjPlayerEvent = JSONObject()
            jObjPlayerEvent.put("event_name", "completion_rate_seconds".uppercase())
            jObjPlayerEvent.put("platform", "android")
            jObjPlayerEvent.put("user_id", userDefined.userDbId)
            jObjPlayerEvent.put("data", jObjPlayerdata)
            val postPlayerEntryBody =
                jObjPlayerEvent.toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val response = apiService.sendAnalyticsEvents(postPlayerEntryBody)
                    AppLogger.debug("Analytics Event  response..completion_rate_seconds......${response.toString()}")
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.debug("Analytics response..completion_rate_seconds...Exception..." + e)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.debug("Analytics response..completion_rate_seconds...Exception..." + e)
        }
    }

    /**
     * Null or blank ids give "". An Episode id is returned unchanged. Any other type keeps the
     * text before the first "#"; for example, "abc#2" becomes "abc".
     */
    fun getSafeMediaId(id: String?, type: Long): String {

        return if (id.isNullOrBlank()) ""
        else if (type == ContentType.Episode.code.toLong()) id
        else id.substring(0, id.indexOf("#"))

    }

    /**
     * Returns a content type from track type meta-data
     */
    private fun getCurrentTrackType(): ContentType? {
        // Returns null before the controller is assigned, when no metadata is set, or when lookup
        // knows no type for the stored code.
        if (!this::mediaController.isInitialized) {
            return null
        }
        return mediaController.metadata?.getLong("trackType")?.let {
            ContentType.lookup(it.toInt())
        }
    }

    /**
     * Refresh the notification on state change
     */
    private fun refreshNotificationType(type: ContentType?) {
        if (this::playerNotificationManager.isInitialized) {
            playerNotificationManager.setPlayer(exoPlayer)
        }
    }

    private fun removeForeground() {
        // Passing true removes the notification along with the foreground state.
        stopForeground(true)
    }

    /**
     * Updates the notification actions when the playback state changes.
     */
    private inner class MediaControllerCallback : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            // Next and previous are enabled only for non-live episodes. Rewind and fast-forward
            // are enabled for any episode, live or not. Other types, and metadata without a type,
            // get none of these four actions.
            val liveTrack =
                mediaController.metadata?.getString("isLive")
            val trackType = mediaController.metadata?.getLong("trackType") ?: -1L
            playerNotificationManager.setUseNextAction(
                (liveTrack != "true" && ContentType.lookup(trackType.toInt()) == ContentType.Episode)
            )
            playerNotificationManager.setUsePreviousAction(
                (liveTrack != "true" && ContentType.lookup(trackType.toInt()) == ContentType.Episode)
            )
            playerNotificationManager.setUseRewindAction(ContentType.lookup(trackType.toInt()) == ContentType.Episode)
            playerNotificationManager.setUseFastForwardAction(ContentType.lookup(trackType.toInt()) == ContentType.Episode)
            refreshNotificationType(getCurrentTrackType())
        }
    }

    /**
     * Listener for the notification so that the service can be started or reclassified as a
     * background service as appropriate.
     */
    private val notificationListener = object : PlayerNotificationManager.NotificationListener {
        override fun onNotificationPosted(
            notificationId: Int,
            notification: Notification,
            ongoing: Boolean
        ) {
            // An ongoing notification promotes the service to the foreground; any exception from
            // startForeground is printed, and the callback still reaches super. A non-ongoing
            // notification, such as while paused, leaves the foreground but keeps the notification
            // (false), so the user can swipe it away.
            if (ongoing) {
                try {
                    startForeground(notificationId, notification)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                stopForeground(false)
            }
            super.onNotificationPosted(notificationId, notification, ongoing)

        }

        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            // Once the notification is gone, the service leaves the foreground and stops its
            // started state; onDestroy follows when no client is bound.
            removeForeground()

            stopSelf()
        }
    }

    /**
     * Builds the player notification and sets up its actions.
     */
    private fun setupNotification(controller: MediaControllerCompat) {
        // The notification id and channel id come from the companion constants. The name and
        // description resources label the channel the library creates.
        playerNotificationManager =
            PlayerNotificationManager.Builder(
                this,
                NOW_PLAYING_NOTIFICATION,
                NOW_PLAYING_CHANNEL
            ).apply {
                setMediaDescriptionAdapter(DescriptionAdapter(this@PlayerService, controller))
                setNotificationListener(notificationListener)
                setChannelNameResourceId(R.string.notification_channel)
                setChannelDescriptionResourceId(R.string.notification_channel_description)
            }.build()
        val isLiveTrack =
            controller.metadata?.getString("isLive")
        // The initial next and previous state depends only on the isLive extra at creation time;
        // the two state callbacks change it later.
        val canUseOtherActions = isLiveTrack != "true"
        // Rewind and fast-forward start enabled for everything; MediaControllerCallback later
        // limits them to episodes.
        playerNotificationManager.setUseRewindAction(true)
        playerNotificationManager.setUseFastForwardAction(true)
        playerNotificationManager.setUseNextAction(canUseOtherActions)
        playerNotificationManager.setUseNextActionInCompactView(true)
        playerNotificationManager.setUsePreviousAction(canUseOtherActions)
        playerNotificationManager.setUsePreviousActionInCompactView(true)
        // No stop button; dismissing the notification is what ends the service through
        // onNotificationCancelled.
        playerNotificationManager.setUseStopAction(false)
        playerNotificationManager.setUsePlayPauseActions(true)
        // Set the drawable to show in the notification as the small icon
        playerNotificationManager.setSmallIcon(R.drawable.noti_jalvenex_small_icon)
        playerNotificationManager.setVisibility(1)
        playerNotificationManager.setPriority(1)
        playerNotificationManager.setUseChronometer(false)
        refreshNotificationType(getCurrentTrackType())
    }

    /**
     * Create the notification's visual content.
     */
    private class DescriptionAdapter(
        private val context: Context,
        private val mediaController: MediaControllerCompat?
    ) : PlayerNotificationManager.MediaDescriptionAdapter {

        override fun getCurrentContentTitle(player: Player): CharSequence {
            // Title is "trackNumber.title"; for example, track 3 titled "Intro" gives "3.Intro".
            // getLong returns 0 when the key is missing, which gives "0.Intro".
            val description = mediaController?.metadata?.description
            return "${mediaController?.metadata?.getLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER) ?: ""}.${description?.title}"
        }

        /**
         * Tapping the notification fires the session activity intent built in onCreate.
         */
        override fun createCurrentContentIntent(player: Player): PendingIntent? =
            mediaController?.sessionActivity

        override fun getCurrentContentText(player: Player): CharSequence {
            val description = mediaController?.metadata?.description
            return description?.subtitle ?: ""
        }

        override fun getCurrentLargeIcon(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback
        ): Bitmap? {

            // Returns null when there is no icon URI. Otherwise it starts the load on IO and
            // returns whatever cover holds when launch returns, normally still null. The finished
            // bitmap reaches the notification through callback.onBitmap.
            val description = mediaController?.metadata?.description
            return description?.iconUri?.let { uri ->
                var cover: Bitmap? = null
                CoroutineScope(Dispatchers.IO).launch {
                    cover = loadBitmap(uri)
                    cover?.let { callback.onBitmap(it) }


                }

                cover
            }
        }

        /**
         * Loads the artwork for the notification.
         */
        suspend fun loadBitmap(uri: Uri): Bitmap? =
            suspendCancellableCoroutine { cont ->
                Glide.with(context)
                    .asBitmap()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.drawable.logo_grey_sm_en)
                    .timeout(50000)
                    .apply(
                        RequestOptions()
                            .override(256, 256)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.logo_grey_sm_en)
                    )
                    .load(uri)
                    .into(object : CustomTarget<Bitmap>() {
                        // Called with the 256×256 RGB_565 bitmap that Glide decoded or took from
                        // its disk cache.
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // The coroutine resumes with the image when it is ready.
                            cont.resume(resource)
                        }

                        // A failed load resumes with null, so the launch in getCurrentLargeIcon
                        // ends without calling onBitmap.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            cont.resume(null)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
    }


    override fun onPlaybackStateChanged(@Player.State state: Int) {
        super.onPlaybackStateChanged(state)
        // Runs on ExoPlayer state changes and sets next and previous from the live flag alone,
        // without the Episode check that MediaControllerCallback applies.
        val isLiveTrack = mediaController.metadata?.getString("isLive")
        playerNotificationManager.setUseNextAction(isLiveTrack != "true")
        playerNotificationManager.setUsePreviousAction(isLiveTrack != "true")
        refreshNotificationType(getCurrentTrackType())
    }

    /**
     * The string argument is only logged. The method reads the metadata extras, works out
     * progress, and hands a record to one of three jobs, each on its own IO coroutine.
     */
    private fun updateContinueListening(s: String) {

        try {

            AppLogger.debug("updateRalleNia New : $s")

            val language: String? = mediaController.metadata?.getString("language")
            // A non-numeric likesCount or commentCount throws NumberFormatException, which the
            // outer catch logs, and nothing is saved.
            val likesCount = mediaController.metadata?.getString("likesCount")?.toInt() ?: 0
            val hasLiked = mediaController.metadata?.getString("hasLiked")?.toBoolean() ?: false
            val isDownloaded = mediaController.metadata?.getString("isDownloaded")?.toBoolean() ?: false

            val episode_slug = mediaController.metadata?.getString("albumSlug")

            val category_slug = mediaController.metadata?.getString("categorySlug") ?: ""
            val commentCount = mediaController.metadata?.getString("commentCount")?.toInt() ?: 0

            val metadata = mediaController.metadata
            val trackType = mediaController.metadata?.getLong("trackType") ?: -1L
            AppLogger.debug("continue playhodes........" + exoPlayer.currentPosition)
            val playHead = (exoPlayer.currentPosition / 1000.toDouble())
            val total = (exoPlayer.duration / 1000.toDouble())

            // Example: duration 1 800 000 ms and position 1 790 000 ms give 99 % listened and 10 s
            // remaining.
            val percentageListened = ((playHead / total) * 100).toInt()
            val remainingTime = (total - playHead).toInt()
            AppLogger.debug("Conti: $percentageListened :: $remainingTime ${(percentageListened == 98)} :: ${(remainingTime < 60)}")

            // Nothing is saved without metadata, a media id or a language. A null albumSlug also
            // skips every branch.
            if (metadata == null) {
                AppLogger.debug("Conti: null")
                return
            } else if (metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == null ||
                language == null
            ) {
                return
            } else if (episode_slug != null) {

                // The !! throws when the type code has no ContentType; the outer catch logs it,
                // and no job runs.
                val trackVo = PlayerTrackMapperKt.toPlayerTrack(
                    metadata,
                    language, likesCount, hasLiked, isDownloaded, episode_slug, category_slug, commentCount,
                    DurationParser.formatTime(exoPlayer.duration), exoPlayer.duration, exoPlayer.currentPosition, "", "",
                    ContentType.lookup(trackType.toInt())!!
                )

                // Near the end, meaning over 98 % and under 60 s left, SaveRalleNiaState is used.
                // With the 99 % / 10 s example above, this branch runs; exactly 98 % does not
                // qualify.
                if (percentageListened > 98 && remainingTime < 60) {
                    CoroutineScope(Dispatchers.IO).launch {
                        SaveRalleNiaState(
                            trackVo, this@PlayerService, language,
                            likesCount, hasLiked, isDownloaded, episode_slug, category_slug, commentCount, trackType,
                            percentageListened, remainingTime, playHead
                        ).invokeSuspend()
                    }

                } else if (trackVo.trackType == ContentType.Episode) {
                    // Episodes not near their end go to SendRalleNia.
                    CoroutineScope(Dispatchers.IO).launch {
                        SendRalleNia(
                            trackVo, this@PlayerService, language,
                            likesCount, hasLiked, isDownloaded, episode_slug, category_slug, commentCount, trackType,
                            percentageListened, remainingTime, playHead
                        ).invokeSuspend()
                    }

                } else {
                    CoroutineScope(Dispatchers.IO).launch {
                        // Every other content type goes to SaveRalleNiaRetry.
                        SaveRalleNiaRetry(
                            trackVo, this@PlayerService, language,
                            likesCount, hasLiked, isDownloaded, episode_slug, category_slug, commentCount, trackType,
                            percentageListened, remainingTime, playHead
                        ).invokeSuspend()
                    }
                }


            }



        } catch (e: Exception) {
            // Parsing, mapping and metadata errors end here and are logged; playback is not
            // affected.
            AppLogger.error(e, "error in posting continue listening")
        }

    }

}

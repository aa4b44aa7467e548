/*
 * Runs background episode downloads as an ExoPlayer DownloadService, taking the download manager
 * and notification helper from the shared DownloadComponents instance. While downloads run, the
 * service shows a progress notification and schedules its work through a PlatformScheduler. The
 * nested listener, attached to the manager, acts only when a download completes or fails. It
 * decodes the episode from the request data, records a status event with the tracker and posts the
 * same event as JSON on an IO coroutine. It then shows a separate notification that deep-links to
 * the downloads tab.
 */
package com.jalvenex.player.download

import android.app.Notification
import android.content.Context
import android.os.Bundle

import analytics.tracker.EventTracker
import analytics.events.DownloadStatusEvent

import androidx.navigation.NavDeepLinkBuilder

import app.download.DownloadComponents
import app.prefs.UserPreferences
import app.repository.PodcastRepository

import com.jalvenex.R
import com.jalvenex.ui.main.MainActivity
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.PlatformScheduler
import com.google.android.exoplayer2.scheduler.Scheduler
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.util.NotificationUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import logging.AppLogger

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject
import org.koin.java.KoinJavaComponent

/**
 * The constructor passes the foreground notification id, the progress update interval in
 * milliseconds, and the channel id and channel name resource; 0 means the channel gets no
 * description.
 */
class JalvenexDownloadService : DownloadService(99, 1000L, "download_channel", R.string.download_notification_channel_name, 0) {

    /**
     * Each call attaches a new TerminalStateNotificationHelper to the shared manager before
     * returning it.
     */
    override fun getDownloadManager(): DownloadManager {
        val applicationContext = applicationContext
        val notificationHelper = DownloadComponents.getInstance(applicationContext).getNotificationHelper()
        val downloadManager_ = DownloadComponents.getInstance(applicationContext).getDownloadManager()
        downloadManager_.addListener(TerminalStateNotificationHelper(this, notificationHelper))
        return downloadManager_
    }

    /**
     * Listener that turns terminal download states into analytics events and user-visible
     * notifications; all other states are ignored.
     */
    class TerminalStateNotificationHelper(
            private val context: Context,
            private val notificationHelper: DownloadNotificationHelper
    ) : DownloadManager.Listener {
        /**
         * Starts above the service's foreground id of 99, and each posted notification takes the
         * next value, so finished or failed downloads never replace each other or the progress
         * notification.
         */
        private var nextNotificationId = 100
        /**
         * Koin resolves these lazily, on first use inside onDownloadChanged.
         */
        val analytics: EventTracker by KoinJavaComponent.inject(EventTracker::class.java)
        private val api: PodcastRepository by KoinJavaComponent.inject(PodcastRepository::class.java)
        private val user: UserPreferences by KoinJavaComponent.inject(UserPreferences::class.java)

        override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
            // The episode is decoded only for completed or failed downloads; for any other state
            // it stays null and the method later returns early.
            val mPlayerTrack = when(download.state) {
                Download.STATE_COMPLETED, Download.STATE_FAILED -> {
                    DownloadComponents.decodeEpisode(download.request.data)
                }
                else -> null
            }
            // Without a decoded episode there is no deep link, and the notification is built with
            // a null content intent.
            val pendingIntent = mPlayerTrack?.run {
                NavDeepLinkBuilder(context)
                    .setComponentName(MainActivity::class.java)
                    .setGraph(R.navigation.nav_graph_user_shows)
                    .setDestination(R.id.userShowsFragment)
                    .setArguments(Bundle(1).apply{
                        // The argument key and value both come from string resources, and they
                        // make the user shows screen open on its downloads tab.
                        putString(context.getString(R.string.args_active_tab_name),
                            context.getString(R.string.args_active_tab_downloads))
                    })
                    .createPendingIntent()
            }

            // The when is used as an expression; its else branch returns from the whole method, so
            // only the two terminal states reach setNotification.
            val notification = when (download.state) {
                Download.STATE_COMPLETED -> {
                    // Status 1 marks success; missing episode fields are sent as empty strings, so
                    // the tracker event is sent even when decoding gave null.
                    analytics.trackEvent(DownloadStatusEvent.build(
                            "download_service",
                            1,
                            mPlayerTrack?.language ?: "",
                            mPlayerTrack?.id ?: "",
                            mPlayerTrack?.title ?: "",
                            mPlayerTrack?.albumSlug ?: "",
                            mPlayerTrack?.album ?: ""
                    ))

                    // The server event needs real episode fields, so it is sent only when an
                    // episode was decoded.
                    if (mPlayerTrack != null) {
                        try {
                            val json = JSONObject()
                            // The payload nests episode and show details under "data", beside the
                            // event name, platform and user id, in the envelope built below.
                            json.put("is_anonymous",    user.isAnonymous)
                            json.put("lang",            mPlayerTrack.language)
                            json.put("status",          1)
                            json.put("episode_id",      mPlayerTrack.id)
                            json.put("episode_name",    mPlayerTrack.title)
                            json.put("show_id",         mPlayerTrack.albumSlug)
                            json.put("show_name",       mPlayerTrack.album)
                            val eventBody = JSONObject()
                            // Sends the event name as "DOWNLOAD_STATUS".
                            eventBody.put("event_name", "download_status".uppercase())
                            eventBody.put("platform",   "android")
                            eventBody.put("user_id",    user.userDbId)
                            eventBody.put("data",       json)


                            // The body is serialized before the coroutine starts, so the coroutine
                            // only performs the network call.
                            val requestBody = eventBody.toString()
                                    .toRequestBody("application/json; charset=utf-8".toMediaType())

                            // launch returns at once, so this try/catch covers only building the
                            // JSON and request body. Errors from the request itself are not caught
                            // here but inside the coroutine.
                            CoroutineScope(Dispatchers.IO).launch {
                                try {
                                    val response = api.sendAnalyticsEvents(requestBody)
                                    AppLogger.log("Analytics Event  response..download_status......$response")
                                } catch (e: Exception) {
                                    AppLogger.log("Analytics response..download_status...Exception...$e")
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            AppLogger.log("Analytics response..download_status...Exception...$e")
                        }
                    }

                    // The content text joins track number and title, for example track 3 titled
                    // "Intro" gives "3 - Intro".
                    notificationHelper.buildDownloadCompletedNotification(
                            context,
                            android.R.drawable.stat_sys_download_done,
                            pendingIntent,
                            "${mPlayerTrack?.trackNo} - ${mPlayerTrack?.title}")
                }
                Download.STATE_FAILED    -> {


                    // Same as the completed branch, but status 0 marks the failure.
                    analytics.trackEvent(DownloadStatusEvent.build(
                            "download_service",
                            0,
                            mPlayerTrack?.language ?: "",
                            mPlayerTrack?.id ?: "",
                            mPlayerTrack?.title ?: "",
                            mPlayerTrack?.albumSlug ?: "",
                            mPlayerTrack?.album ?: ""
                    ))

                    if (mPlayerTrack != null) {
                        try {
                            val json = JSONObject()
                            json.put("is_anonymous",    user.isAnonymous)
                            json.put("lang",            mPlayerTrack.language)
                            json.put("status",          0)
                            json.put("episode_id",      mPlayerTrack.id)
                            json.put("episode_name",    mPlayerTrack.title)
                            json.put("show_id",         mPlayerTrack.albumSlug)
                            json.put("show_name",       mPlayerTrack.album)
                            val eventBody = JSONObject()
                            eventBody.put("event_name", "download_status".uppercase())
                            eventBody.put("platform",   "android")
                            eventBody.put("user_id",    user.userDbId)
                            eventBody.put("data",       json)


                            val requestBody = eventBody.toString()
                                    .toRequestBody("application/json; charset=utf-8".toMediaType())

                            // As above, only building the JSON and body is guarded by the outer
                            // try; network errors are caught and logged inside the coroutine.
                            CoroutineScope(Dispatchers.IO).launch {
                                try {
                                    val response = api.sendAnalyticsEvents(requestBody)
                                    AppLogger.log("Analytics Event  response..download_status......$response")
                                } catch (e: Exception) {
                                    AppLogger.log("Analytics response..download_status...Exception...$e")
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            AppLogger.log("Analytics response..download_status...Exception...$e")
                        }
                    }


                    // Uses the platform error icon and the same deep link and text format as the
                    // completed notification.
                    notificationHelper.buildDownloadFailedNotification(
                            context,
                            android.R.drawable.stat_notify_error,
                            pendingIntent,
                            "${mPlayerTrack?.trackNo} - ${mPlayerTrack?.title}"
                    )
                }
                else -> return
            }
            // The post-increment uses the current id, then advances it for the next terminal
            // download.
            NotificationUtil.setNotification(context, nextNotificationId++, notification)
        }
    }

    /**
     * Builds the ongoing progress notification from the current download list with no content
     * intent or message; notMetRequirements lets the helper reflect requirements that are not yet
     * met.
     */
    override fun getForegroundNotification(downloads: List<Download>, notMetRequirements: Int): Notification {
        val applicationContext = applicationContext
        val notificationHelper = DownloadComponents.getInstance(applicationContext).getNotificationHelper()
        val downActiveIcon = android.R.drawable.stat_sys_download
        return notificationHelper.buildProgressNotification(this, downActiveIcon, null, null, downloads, notMetRequirements)
    }

    override fun getScheduler(): Scheduler? {
        // Download work is scheduled as a platform job under this job id.
        return PlatformScheduler(this, DOWNLOAD_JOB_ID)
    }

    companion object {
        /**
         * Job id that PlatformScheduler registers download work under.
         */
        private const val DOWNLOAD_JOB_ID = 1
    }
}

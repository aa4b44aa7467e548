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
import com.google.android.exoplayer2.ext.workmanager.WorkManagerScheduler
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.ui.DownloadNotificationHelper

import jb.v_2

import kotlinx.coroutines.launch

import logging.AppLogger

import nr.a_2

import org.json.JSONObject

import pp.l0_2
import pp.z0_2

import ta.e_2

import zp.c0_2
import zp.x_2

/**
 * Foreground progress notification uses id 99 and refreshes every 1000 ms; 0 means the channel has
 * no description resource.
 */
class JalvenexDownloadService : DownloadService(99, 1000L, "download_channel", R.string.download_notification_channel_name, 0) {

    override fun o(): DownloadManager {
        val applicationContext = applicationContext
        val notificationHelper = DownloadComponents.getInstance(applicationContext).notificationHelper
        val downloadManager_ = DownloadComponents.getInstance(applicationContext).downloadManager
        downloadManager_.d(TerminalStateNotificationHelper(this, notificationHelper))
        return downloadManager_
    }

    class TerminalStateNotificationHelper(
            private val context: Context,
            private val notificationHelper: DownloadNotificationHelper
    ) : DownloadManager.Listener {
        /**
         * Starts above the foreground id 99 and increases per terminal notice, so completed and
         * failed notices do not replace the progress one or each other.
         */
        private var nextNotificationId = 100
        val analytics: EventTracker by a_2.d(EventTracker::class.java)
        private val api: PodcastRepository by a_2.d(PodcastRepository::class.java)
        private val user: UserPreferences by a_2.d(UserPreferences::class.java)

        override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
            // Episode data is decoded only for completed or failed downloads; every other state
            // ends the callback before any notification is shown.
            val mPlayerTrack = when(download.b) {
                Download.STATE_COMPLETED, Download.STATE_FAILED -> {
                    DownloadComponents.decodeEpisode(download.a.h)
                }
                else -> null
            }
            // Without decoded episode data the pending intent is null, so tapping the notice opens
            // nothing. Otherwise it opens MainActivity with the downloads tab passed as the
            // active-tab argument.
            val pendingIntent = mPlayerTrack?.run {
                NavDeepLinkBuilder(context)
                    .setComponentName(MainActivity::class.java)
                    .k(R.navigation.nav_graph_user_shows)
                    .j(R.id.userShowsFragment)
                    .setArguments(Bundle(1).apply{
                        putString(context.getString(R.string.args_active_tab_name),
                            context.getString(R.string.args_active_tab_downloads))
                    })
                    .b()
            }

            // Only the two terminal states produce a notification; any other state returns here,
            // so no notification id is used up.
            val notification = when (download.b) {
                Download.STATE_COMPLETED -> {
                    // Tracked even when episode data failed to decode, with every field falling
                    // back to an empty string.
                    analytics.trackEvent(DownloadStatusEvent.build(
                            via =     "download_service",
                            status =  1,
                            lang =    mPlayerTrack?.lang ?: "",
                            epId =    mPlayerTrack?.episodeId ?: "",
                            epName =  mPlayerTrack?.episodeName ?: "",
                            showId =  mPlayerTrack?.showId ?: "",
                            showName = mPlayerTrack?.showName ?: ""
                    ))

                    // The server copy of the event needs decoded episode data, so it is skipped
                    // when none is available.
                    if (mPlayerTrack != null) {
                        try {
                            val json = JSONObject()
                            json.put("is_anonymous",    user.isAnonymous)
                            json.put("lang",            mPlayerTrack.lang)
                            json.put("status",          1)
                            json.put("episode_id",      mPlayerTrack.episodeId)
                            json.put("episode_name",    mPlayerTrack.episodeName)
                            json.put("show_id",         mPlayerTrack.showId)
                            json.put("show_name",       mPlayerTrack.showName)
                            val eventBody = JSONObject()
                            // Sent as DOWNLOAD_STATUS.
                            eventBody.put("event_name", "download_status".toUpperCase())
                            eventBody.put("platform",   "android")
                            eventBody.put("user_id",    user.userId)
                            eventBody.put("data",       json)


                            val requestBody = c0_2.a.b(
                                    eventBody.toString(),
                                    x_2.f.b("application/json; charset=utf-8"))

                            // launch returns at once, so this try/catch covers only building the
                            // JSON and request body. Errors from the request itself are not caught
                            // here.
                            l0_2.a(z0_2.b()).launch {
                                val response = api.sendAnalyticsEvents(requestBody)
                                AppLogger.log("Analytics Event  response..download_status......$response")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            AppLogger.log("Analytics response..download_status...Exception...$e")
                        }
                    }

                    // Without decoded episode data the title interpolates to "null - null".
                    notificationHelper.a(
                            context,
                            android.R.drawable.stat_sys_download_done,
                            pendingIntent,
                            "${mPlayerTrack?.episodeNumber} - ${mPlayerTrack?.episodeName}")
                }
                Download.STATE_FAILED    -> {


                    // Same reporting as the completed branch, with status 0 marking a failure.
                    analytics.trackEvent(DownloadStatusEvent.build(
                            via =     "download_service",
                            status =  0,
                            lang =    mPlayerTrack?.lang ?: "",
                            epId =    mPlayerTrack?.episodeId ?: "",
                            epName =  mPlayerTrack?.episodeName ?: "",
                            showId =  mPlayerTrack?.showId ?: "",
                            showName = mPlayerTrack?.showName ?: ""
                    ))

                    if (mPlayerTrack != null) {
                        try {
                            val json = JSONObject()
                            json.put("is_anonymous",    user.isAnonymous)
                            json.put("lang",            mPlayerTrack.lang)
                            json.put("status",          0)
                            json.put("episode_id",      mPlayerTrack.episodeId)
                            json.put("episode_name",    mPlayerTrack.episodeName)
                            json.put("show_id",         mPlayerTrack.showId)
                            json.put("show_name",       mPlayerTrack.showName)
                            val eventBody = JSONObject()
                            eventBody.put("event_name", "download_status".toUpperCase())
                            eventBody.put("platform",   "android")
                            eventBody.put("user_id",    user.userId)
                            eventBody.put("data",       json)


                            val requestBody = c0_2.a.b(
                                    eventBody.toString(),
                                    x_2.f.b("application/json; charset=utf-8"))

                            l0_2.a(z0_2.b()).launch {
                                val response = api.sendAnalyticsEvents(requestBody)
                                AppLogger.log("Analytics Event  response..download_status......$response")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            AppLogger.log("Analytics response..download_status...Exception...$e")
                        }
                    }


                    notificationHelper.b(
                            context,
                            android.R.drawable.stat_notify_error,
                            pendingIntent,
                            "${mPlayerTrack?.episodeNumber} - ${mPlayerTrack?.episodeName}"
                    )
                }
                else -> return
            }
            // The id increments only after a terminal notification has been built.
            v_2.b(context, nextNotificationId++, notification)
        }
    }

    /**
     * Covers every current download, with no content intent and no message text.
     */
    override fun getForegroundNotification(downloads: List<Download>): Notification {
        val applicationContext = applicationContext
        val notificationHelper = DownloadComponents.getInstance(applicationContext).notificationHelper
        val downActiveIcon = android.R.drawable.stat_sys_download
        return notificationHelper.buildProgressNotification(this, downActiveIcon, null, null, downloads)
    }

    override fun s(): e_2? {
        // Download work is scheduled under this unique work name.
        return WorkManagerScheduler(this, "jalvenex_download_worker")
    }

    companion object
}

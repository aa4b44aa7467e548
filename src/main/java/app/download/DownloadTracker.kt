package app.download

import reporting.Analytics
import android.content.Context
import android.net.Uri
import com.jalvenex.player.PlayerModels
import com.jalvenex.player.download.JalvenexDownloadService
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadService
import java.io.IOException
import java.util.Collections
import java.util.concurrent.CopyOnWriteArraySet
import logging.AppLogger

@Suppress("unused")
class DownloadTracker(private val context: Context, downloadManager: DownloadManager) {
     // Listens to changes in the state of downloads
    private val listeners = CopyOnWriteArraySet<Listener>()
    /**
     * Mirrors the download index, keyed by media URI. A later download with the same URI replaces
     * the earlier entry. Both manager callbacks and reloads write to this map.
     */
    private val downloadsByUri = HashMap<Uri, Download>()
    private val downloadIndex = downloadManager.downloadIndex


    /**
     * The listener is registered before the initial load, so changes made during loading still
     * reach the map.
     */
    init {
        // Add a ManagerListener to the download manager
        downloadManager.addListener(ManagerListener())
        // Load existing downloads
        loadDownloads()
    }

    private fun isHttpUri(uri: Uri): Boolean {
        return try {
            val scheme = uri.scheme
            "http" == scheme || "https" == scheme
        } catch (e: Exception) {
            Analytics.getInstance().recordException(e)
            false
        }
    }

    private fun loadDownloads() {
        try {
            // On IOException the map keeps whatever rows were read before the failure.
            downloadIndex.getDownloads().use { // Use .use to ensure cursor is closed
                while (it.moveToNext()) {
                    val download = it.download
                    downloadsByUri[download.request.uri] = download // Populate downloadsByUri with existing downloads
                }
            }
        } catch (e: IOException) {
            Analytics.getInstance().recordException(e)
            AppLogger.w(e, "Failed to query downloads")
        }
    }

    private fun startService(downloadRequest: DownloadRequest) {
        // Hand the download request to the download service
        DownloadService.sendAddDownload(
            context,
            JalvenexDownloadService::class.java,
            downloadRequest,
            true
        )
    }

    // Adds a listener to the set of listeners. Listeners are notified of changes in the state of downloads.
    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    fun restartService() {
        DownloadService.sendSetStopReason(context, JalvenexDownloadService::class.java, null, Download.STOP_REASON_NONE, true)
        DownloadService.sendResumeDownloads(context, JalvenexDownloadService::class.java, true)
    }

    // Skips the episode when its http(s) media URI is already downloaded; otherwise builds a
    // DownloadRequest carrying the encoded episode and hands it to the download service.
    fun download(episode: PlayerModels.PlayerTrack?) {
        val uri : Uri
        try {
            // A null episode or media URI makes parse throw, so the method returns here. This
            // guarantees episode!! below is non-null.
            uri = Uri.parse(episode?.mediaUri)
        }catch (e : Exception){
            Analytics.getInstance().recordException(e)
            return
        }
        // Only http(s) URIs are checked for an earlier download. Other schemes are always
        // requested again.
        if(isHttpUri(uri) && isDownloaded(uri)){
            return
        }
        try {
            // The encoded episode travels with the request, so completed downloads and listener
            // callbacks can rebuild it.
            val bs = DownloadComponents.encodeEpisode(episode!!)
            val request = DownloadRequest.Builder(
                episode.id,
                uri
            ).setStreamKeys(Collections.emptyList()).setCustomCacheKey(null).setData(bs).build()
            startService(request)
        }catch (e :Exception){
            Analytics.getInstance().recordException(e)
            AppLogger.w(e, "Unable to download episode: " + episode!!.id)
        }
    }

    fun getDownloadedEpisodes(): List<PlayerModels.PlayerTrack> {
        val selected = mutableListOf<PlayerModels.PlayerTrack>()
        // getDownloads2 reloads from the index first. Only completed downloads whose data decodes
        // are returned.
        getDownloads2().values.forEach { download ->
            if (download.state == STATE_COMPLETED) {
                val data = download.request.data
                val episode = DownloadComponents.decodeEpisode(data)
                if(episode!=null) {
                    selected.add(episode)
                }
            }
        }
        return selected
    }

    // Public Methods for Accessing Download Information:
    //
    // - getDownloadState(uri: Uri): Retrieves the download state (e.g., STATE_COMPLETED, STATE_FAILED) for a given URI. Returns STATE_DEFAULT if no download exists for the URI.

    fun getDownloadState(uri: Uri): Int {
        val download = downloadsByUri[uri]
        // Reads the map without reloading and returns STATE_DEFAULT (0) when the URI is untracked.
        return download?.state ?: STATE_DEFAULT
    }

    /**
     * Returns the live internal map, not a copy. Reloading adds or overwrites entries but never
     * removes ones the index no longer lists.
     */
    fun getDownloads2(): HashMap<Uri, Download> {
        loadDownloads()
        return downloadsByUri
    }

    fun isDownloaded(uri: Uri): Boolean {
        val download = downloadsByUri[uri]
        // True only when the tracked state equals STATE_COMPLETED.
        return download != null && download.state != STATE_FAILED && download.state == STATE_COMPLETED
    }

    // Removal of Downloads:
    // removeAll(): Notifies the download service first and then iterates over the downloadIndex to drop every download from downloadsByUri.
    // - removeById(id: String): Notifies the download service about the given ID and then drops the matching download from downloadsByUri.
    fun removeAll() {
        // The removal request goes to the service before the map is touched. The final clear()
        // empties the map even if the cursor loop throws.
        DownloadService.sendRemoveAllDownloads(context, JalvenexDownloadService::class.java, true)
        downloadIndex.getDownloads().use { // Use .use to ensure cursor is closed
            try {
                while (it.moveToNext()) {
                    val dId = it.download.request.uri
                    downloadsByUri.remove(dId)
                }
            } catch (e: Exception) {
                Analytics.getInstance().recordException(e)
                AppLogger.w(e, "Error while removing download from hashmap")
            }
        }
        downloadsByUri.clear()
    }

    fun removeById(id: String){
        // Only map entries whose request id matches are dropped. The manager's removal callback
        // also removes the entry by URI.
        DownloadService.sendRemoveDownload(context, JalvenexDownloadService::class.java, id, false)
        downloadIndex.getDownloads().use { // Use .use to ensure cursor is closed
            try {
                while (it.moveToNext()) {
                    if(it.download.request.id == id) {
                        val dId = it.download.request.uri
                        downloadsByUri.remove(dId)
                    }
                }
            } catch (e: Exception) {
                Analytics.getInstance().recordException(e)
                AppLogger.w(e, "Error while removing download from hashmap with id: $id")
            }
        }
    }

    /** Stops telling the registered listeners of download changes (on logout, before the app restarts). */
    fun release() {
        listeners.clear()
    }

    // Listener Interface and ManagerListener:
    // Listener: An interface that defines a callback method, onDownloadChanged, which is invoked when the state of a download changes.
    fun interface Listener {
        fun onDownloadChanged(id: String, episode: PlayerModels.PlayerTrack?, state: Int)
    }

    // ManagerListener: An inner class that implements the DownloadManager.Listener interface to listen for changes in the state of downloads managed by the DownloadManager.
    // onDownloadChanged: Called when the state of a download changes. It updates the downloadsByUri map and notifies all registered listeners.
    // onDownloadRemoved: Called when a download is removed. It removes the download from the downloadsByUri map and notifies all registered listeners.

    private inner class ManagerListener : DownloadManager.Listener {
        override fun onDownloadChanged(
            downloadManager: DownloadManager, download: Download, finalException: Exception?
        ) {
            // Each state change overwrites the entry for that URI. Listeners receive null when the
            // request data fails to decode.
            downloadsByUri[download.request.uri] = download

            val it = DownloadComponents.decodeEpisode(download.request.data)

            for (listener in listeners) {
                listener.onDownloadChanged(download.request.id, it, download.state)
            }
        }

        override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
            // On removal, listeners always receive a null episode.
            downloadsByUri.remove(download.request.uri)
            for (listener in listeners) {
                listener.onDownloadChanged(download.request.id, null, download.state)
            }
        }
    }

    companion object {
        private const val STATE_DEFAULT = 0
        private const val STATE_COMPLETED = 3
        private const val STATE_FAILED = 4
    }
}

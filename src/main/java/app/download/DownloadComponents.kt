/*
 * Builds one shared set of ExoPlayer download objects for the process: download manager, tracker,
 * notification helper, SimpleCache and data source factories. Each is created on first use through
 * a Kotlin lazy property. The private lazy helpers chain, so the first getDownloadManager call
 * also builds the database provider, the cache and the HTTP factory. The download manager and
 * getCacheFactory wrap the same SimpleCache instance. The companion object supplies the singleton
 * and turns a player track into bytes and back through Parcel, which is how each download request
 * carries its episode.
 */
package app.download

import reporting.Analytics
import android.content.Context
import android.os.Parcel
import com.jalvenex.player.PlayerModels
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import java.io.File

/**
 * Only getInstance constructs this, so every caller shares the Context passed on the first call.
 */
@Suppress("unused")
class DownloadComponents private constructor(private val context: Context) {

    private val userAgent = Util.getUserAgent(context, "jalvenex.next")

    /**
     * DirectExecutor makes any task the downloaders submit run inline on the submitting thread.
     */
    private val downloadManagerLazy = lazy { // Lazily create the download manager
        val downloadIndex = DefaultDownloadIndex(lazyDatabaseProvider())
        val executor = DirectExecutor
        // Downloads are written into the cache that playback reads.
        val cacheFactory = CacheDataSource.Factory()
            .setCache(lazyCache())
            .setUpstreamDataSourceFactory(lazyHttpFactory())
        // maxParallelDownloads = 1 keeps queued downloads waiting until the active one finishes,
        // and minRetryCount = 2 lets a download be retried at least twice before it fails.
        DownloadManager(context, downloadIndex, DefaultDownloaderFactory(cacheFactory, executor)).apply {
            maxParallelDownloads = 1
            minRetryCount = 2
            requirements = Requirements(1)
        }
    }

    private val downloadTrackerLazy = lazy {
        DownloadTracker(context, getDownloadManager())
    }

    fun getDownloadTracker(): DownloadTracker = downloadTrackerLazy.value

    private val notificationHelperLazy = lazy { // Lazily create the notification helper
        DownloadNotificationHelper(context, "download_channel")
    }

    /**
     * The download index and the SimpleCache share this one provider, so both keep their metadata
     * in the same database.
     */
    private val databaseProviderLazy = lazy {
        StandaloneDatabaseProvider(context)
    }

    /**
     * NoOpCacheEvictor never evicts, so downloaded media stays until it is removed; ExoPlayer
     * allows only one SimpleCache per folder, which the lazy property together with the singleton
     * keeps to.
     */
    private val cacheLazy = lazy {
        val file = File(context.cacheDir, "offline_downloads")
        SimpleCache(file, NoOpCacheEvictor(), lazyDatabaseProvider())
    }

    private val httpFactoryLazy = lazy {
        DefaultHttpDataSource.Factory().setUserAgent(userAgent)
    }

    /**
     * DefaultDataSourceFactory wraps the HTTP factory so that non-HTTP URIs, such as local files,
     * can also be read on a cache miss.
     */
    private val cacheFactoryLazy = lazy {
        val upstreamFactory = DefaultDataSourceFactory(context, lazyHttpFactory())
        buildCacheFactory(upstreamFactory, lazyCache())
    }

    private fun lazyHttpFactory(): HttpDataSource.Factory = httpFactoryLazy.value

    private fun lazyDatabaseProvider(): DatabaseProvider = databaseProviderLazy.value

    private fun lazyCache(): Cache = cacheLazy.value

    fun getDownloadManager(): DownloadManager = downloadManagerLazy.value

    fun getNotificationHelper(): DownloadNotificationHelper = notificationHelperLazy.value

    fun getCacheFactory(): DataSource.Factory = cacheFactoryLazy.value

    private fun buildCacheFactory(
        upstream: DataSource.Factory, cache: Cache
    ): CacheDataSource.Factory = CacheDataSource.Factory()
        .setCache(cache)
        .setUpstreamDataSourceFactory(upstream)

    companion object {
        @Volatile
        private var instance: DownloadComponents? = null

        // The first null check skips locking once an instance exists; the second, inside the lock,
        // stops two racing threads from both constructing one.
        fun getInstance(context: Context): DownloadComponents {
            return instance
                ?: synchronized(this) {
                    instance
                        ?: DownloadComponents(context).also { instance = it }
                }
        }

        fun encodeEpisode(episode: PlayerModels.PlayerTrack): ByteArray {
            val parcel = Parcel.obtain()
            return try {
                parcel.writeParcelable(episode, 0)
                parcel.marshall()
            } finally {
                parcel.recycle()
            }
        }

        // Rewinds to position 0 after unmarshall before reading; any failure is recorded and
        // returns null, which DownloadTracker either skips or passes on to listeners.
        fun decodeEpisode(data: ByteArray): PlayerModels.PlayerTrack? {
            val parcel = Parcel.obtain()
            return try {
                parcel.unmarshall(data, 0, data.size)
                parcel.setDataPosition(0)
                parcel.readParcelable(PlayerModels.PlayerTrack::class.java.classLoader)
            } catch (e: Exception) {
                Analytics.getInstance().recordException(e)
                null
            } finally {
                parcel.recycle()
            }
        }

    }
}

package app.download

import reporting.Analytics
import android.content.Context
import android.os.Parcel
import com.jalvenex.player.PlayerModels
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.ui.j_2
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util
import java.io.File

@Suppress("unused")
class DownloadComponents private constructor(private val context: Context) {

    private val userAgent = Util.getUserAgent(context, "jalvenex.next")

    /**
     * Built on the first getDownloadManager() call, which also forces the database provider, cache
     * and HTTP factory into existence.
     */
    private val downloadManagerLazy = lazy { // Lazily create the download manager
        val downloadIndex = com.google.android.exoplayer2.offline.a_2(lazyDatabaseProvider())
        val executor = DirectExecutor
        // A null write sink factory means data sources from this factory read the cache without
        // writing to it.
        val cacheFactory = CacheDataSource.Factory()
            .setCache(lazyCache())
            .setUpstreamDataSourceFactory(lazyHttpFactory())
            .setCacheWriteDataSinkFactory(null)
        DownloadManager(context, downloadIndex, sa.a_2(cacheFactory, executor)).apply {
            x(1)
            y(2)
            z(ta.a_2(1))
        }
    }

    private val downloadTrackerLazy = lazy {
        DownloadTracker(context, getDownloadManager())
    }

    fun getDownloadTracker(): DownloadTracker = downloadTrackerLazy.value

    private val notificationHelperLazy = lazy { // Lazily create the notification helper
        j_2(context, "download_channel")
    }

    private val databaseProviderLazy = lazy {
        t9.b_2(context)
    }

    private val cacheLazy = lazy {
        // Android may clear cacheDir when storage runs low, so downloaded media here can
        // disappear.
        val file = File(context.cacheDir, "offline_downloads")
        com.google.android.exoplayer2.upstream.cache.h_2(file, ib.i_2(), lazyDatabaseProvider())
    }

    private val httpFactoryLazy = lazy {
        DefaultHttpDataSource.Factory().setUserAgent(userAgent)
    }

    private val cacheFactoryLazy = lazy {
        val upstreamFactory = com.google.android.exoplayer2.upstream.g_2(context, lazyHttpFactory())
        // Playback reads cached downloads first and falls back to the upstream factory on a cache
        // miss.
        buildCacheFactory(upstreamFactory, lazyCache())
    }

    private fun lazyHttpFactory(): HttpDataSource.a_2 = httpFactoryLazy.value

    private fun lazyDatabaseProvider(): t9.a_2 = databaseProviderLazy.value

    private fun lazyCache(): Cache = cacheLazy.value

    fun getDownloadManager(): DownloadManager = downloadManagerLazy.value

    fun getNotificationHelper(): j_2 = notificationHelperLazy.value

    fun getCacheFactory(): com.google.android.exoplayer2.upstream.d_2.a_2 = cacheFactoryLazy.value

    private fun buildCacheFactory(
        upstream: com.google.android.exoplayer2.upstream.d_2.a_2, cache: Cache
    ): CacheDataSource.Factory = CacheDataSource.Factory()
        .setCache(cache)
        .setUpstreamDataSourceFactory(upstream)

    companion object {
        @Volatile
        private var instance: DownloadComponents? = null

        // Double-checked locking: @Volatile makes the published instance visible to other threads.
        // Only the Context from the first call is kept, and later contexts are ignored.
        fun getInstance(context: Context): DownloadComponents {
            return instance
                ?: synchronized(this) {
                    instance
                        ?: DownloadComponents(context).also { instance = it }
                }
        }

        // These bytes become the DownloadRequest data and are read back by decodeEpisode.
        fun encodeEpisode(episode: PlayerModels.PlayerTrack): ByteArray {
            return Parcel.obtain().apply {
                writeParcelable(episode, 0)
            }.marshall()
        }

        fun decodeEpisode(data: ByteArray): PlayerModels.PlayerTrack? {
            // Any failure is recorded and gives null, and callers skip null episodes.
            return try {
                val parcel = Parcel.obtain()
                parcel.unmarshall(data, 0, data.size)
                // unmarshall leaves the read position at the end, so it must be reset before
                // reading.
                parcel.setDataPosition(0)
                parcel.readParcelable(PlayerModels.PlayerTrack::class.java.classLoader)
            } catch (e: Exception) {
                Analytics.getInstance().recordException(e)
                null
            }
        }

    }
}

/*
 * Base class for tests that run repositories against a local HTTP backend. Before each test it
 * starts the backend server on the API's port and builds a Retrofit ApiService with Moshi and with
 * Flow and LiveData call adapters. It also opens the app's Room database and starts Koin with
 * executors, preferences and an event tracker. After each test these are stopped in the reverse
 * order. Two helpers block until an asynchronous result is ready: settled for repository flows and
 * await for LiveData.
 */
package app.repository

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import analytics.tracker.EventTracker
import app.api.ApiService
import app.prefs.UserPreferences
import app.api.FlowCallAdapterFactory
import app.livedata.LiveDataCallAdapterFactory
import backend.BackendServer
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalvenex.data.db.JalvenexDb
import com.moe.pushlibrary.MoEHelper
import executors.AppExecutors
import fi.iki.elonen.NanoHTTPD
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Before
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resource.Resource
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The replacement backend on loopback, the backend ApiService, the app's Room database and the
 * Koin context the repositories reach for (application context, AppExecutors, preferences, EventTracker).
 */
abstract class BackendFixture {
    lateinit var server: BackendServer
    lateinit var api: ApiService
    lateinit var db: JalvenexDb

    @Before
    fun startBackend() {
        // Started as a daemon with NanoHTTPD's default socket read timeout. The Retrofit base URL
        // below has to reach this same port.
        server = BackendServer(ApiService.PORT).apply { start(NanoHTTPD.SOCKET_READ_TIMEOUT, true) }
        api = Retrofit.Builder().baseUrl(ApiService.BASE_URL)
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(FlowCallAdapterFactory())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .build().create(ApiService::class.java)
        val app = RuntimeEnvironment.getApplication()
        // Main-thread queries are allowed because the tests call DAOs directly from the test
        // thread, which Robolectric runs as the main thread.
        db = Room.databaseBuilder(app, JalvenexDb::class.java, "jalvenex.db").allowMainThreadQueries().build()
        startKoin {
            androidContext(app)
            modules(module {
                single { AppExecutors() }
                single { UserPreferences(app.getSharedPreferences("prefs", 0)) }
                single { EventTracker(FirebaseAnalytics.getInstance(app), MoEHelper.getInstance(app), CleverTapAPI.getDefaultInstance(app)) }
            })
        }
    }

    @After
    fun stopBackend() {
        // Koin is stopped first so the next test's startKoin does not meet a context that is
        // already running.
        stopKoin()
        db.close()
        server.stop()
    }

    /** The first answer of a repository flow that is no longer loading. */
    fun <T> Flow<Resource<T>?>.settled(): Resource<T> = runBlocking {
        // Skips null and LOADING emissions. If no other value arrives within 10 seconds,
        // withTimeout throws.
        withTimeout(10_000) { first { it != null && it.status != Resource.Status.LOADING }!! }
    }

    /** The first value of this LiveData that [done] accepts, running the main looper meanwhile. */
    fun <T> LiveData<T>.await(done: (T) -> Boolean): T {
        val values = ArrayList<T>()
        // Every emitted value is collected, so any values emitted before done accepts one still
        // show up in the failure message.
        observeForever { values += it }
        // Runs up to 1000 rounds of idling the main looper, then checking, then sleeping 10 ms,
        // which is roughly ten seconds before giving up.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns the earliest collected value that done accepts, not the latest.
            values.firstOrNull(done)?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value accepted among $values")
    }
}

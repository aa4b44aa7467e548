/*
 * Provides a JUnit rule that, before each test, starts the replacement backend on loopback and a
 * Koin graph whose data module binds a Retrofit ApiService to that server, an in-memory Room
 * database, its DAOs and the repositories built on them. After the test it closes the database,
 * stops Koin and the server, and signs out of Firebase. The api and db properties read from that
 * Koin graph, so they work only between before and after. signIn and the LiveData await helper
 * both run the Robolectric main looper while they wait, because task results and LiveData values
 * arrive through that looper.
 */
package com.jalvenex.ui

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import app.api.ApiService
import app.api.FlowCallAdapterFactory
import app.data.dao.TrackRepository
import app.livedata.LiveDataCallAdapterFactory
import app.repository.PodcastRepository
import app.repository.UserRepository
import backend.BackendServer
import com.google.firebase.auth.FirebaseAuth
import com.jalvenex.data.db.JalvenexDb
import com.jalvenex.data.db.entity.User
import di.analyticsModule
import executors.AppExecutors
import di.appModule
import fi.iki.elonen.NanoHTTPD
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The browse screens' data layer as the view models reach it: the replacement backend on loopback,
 * Room in memory, and the Koin graph that BaseViewModel injects from.
 */
class BrowseBackend : ExternalResource() {
    private lateinit var server: BackendServer

    /**
     * Resolved from Koin on every read, not cached, so it throws while no Koin context is started.
     */
    val api: ApiService get() = KoinJavaComponent.get(ApiService::class.java)
    val db: JalvenexDb get() = KoinJavaComponent.get(JalvenexDb::class.java)

    override fun before() {
        // The server is listening before Koin is started, so the first API call made through the
        // graph finds it.
        server = BackendServer(ApiService.PORT).apply { start(NanoHTTPD.SOCKET_READ_TIMEOUT, true) }
        val data: Module = module {
            single {
                Retrofit.Builder().baseUrl(ApiService.BASE_URL)
                    .addConverterFactory(MoshiConverterFactory.create())
                    .addCallAdapterFactory(FlowCallAdapterFactory())
                    .addCallAdapterFactory(LiveDataCallAdapterFactory())
                    .build().create(ApiService::class.java)
            }
            // Main-thread queries are allowed because Robolectric tests run their calls on the
            // main thread.
            single { Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), JalvenexDb::class.java).allowMainThreadQueries().build() }
            single { get<JalvenexDb>().userDao() }
            single { AppExecutors() }
            single { PodcastRepository(get()) }
            single { UserRepository(get(), get()) }
            single { TrackRepository(get<JalvenexDb>().iPlayerDao()) }
        }
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(appModule, analyticsModule, data) }
    }

    override fun after() {
        // db goes through Koin, so the database is closed before stopKoin tears the graph down.
        db.close()
        stopKoin()
        server.stop()
        // Signing out keeps the anonymous user from carrying over into the next test.
        FirebaseAuth.getInstance().signOut()
    }

    /** Signs in anonymously and creates the backend user, stored in Room as the app's start does. */
    fun signIn(): User = runBlocking {
        // Under Robolectric the sign-in task completes only as the main looper runs, so the looper
        // is idled until isComplete.
        val uid = FirebaseAuth.getInstance().signInAnonymously().let { task ->
            while (!task.isComplete) shadowOf(Looper.getMainLooper()).idle()
            task.result!!.user!!.uid
        }
        // createAnonymous emits a flow of Resources; first() skips loading and failed emissions
        // and takes the first success that carries a user.
        KoinJavaComponent.get<UserRepository>(UserRepository::class.java).createAnonymous(uid, true)
            .first { it.status == resource.Resource.Status.SUCCESS && it.data != null }.data!!
    }
}

/** Waits, running the main looper, for a value of this LiveData that [until] accepts. */
fun <T> LiveData<T>.await(until: (T) -> Boolean = { true }): T {
    // The NONE sentinel tells "no value yet" apart from a real null value, which until may still
    // accept.
    var last: Any? = NONE
    val observer = Observer<T> { last = it }
    observeForever(observer)
    try {
        // 500 rounds of an idle and a 10 ms sleep give background work at least about 5 seconds of
        // real time.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            @Suppress("UNCHECKED_CAST")
            if (last !== NONE && until(last as T)) return last as T
            Thread.sleep(10)
        }
    } finally {
        // The observer is removed whether a value matched, the rounds ran out or until threw.
        removeObserver(observer)
    }
    // The message shows the last value seen, or the sentinel's own string when none came.
    throw AssertionError("no matching value; last: $last")
}

private val NONE = Any()

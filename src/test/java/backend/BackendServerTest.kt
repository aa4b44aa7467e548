/*
 * Runs BackendServer on ApiService's port and drives it through the app's own ApiService, built
 * with Moshi, the Flow and LiveData call adapters and the bearer-token authenticator, so each
 * endpoint is checked in the shape the app reads. JUnit builds a new instance per test, so every
 * test gets a fresh server with fresh state, which stop shuts down afterwards. Flow endpoints are
 * read with first and LiveData ones with await; suspend, Response and Call endpoints are read
 * directly. The tests cover the catalog, paging and search, writes the server keeps, and how
 * errors reach ApiResponse.
 */
package backend

import android.os.Looper
import androidx.lifecycle.LiveData
import app.api.ApiService
import app.api.FlowCallAdapterFactory
import app.di.BearerTokenAuthenticator
import app.di.TokenProvider
import app.livedata.LiveDataCallAdapterFactory
import fi.iki.elonen.NanoHTTPD
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.ApiErrorResponse
import network.ApiResponse
import network.ApiSuccessResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The replacement backend, read through ApiService with the project's Moshi adapters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackendServerTest {
    /**
     * The second argument starts NanoHTTPD's threads as daemons, so a server left running cannot
     * keep the JVM alive.
     */
    private val server = BackendServer(ApiService.PORT).apply { start(NanoHTTPD.SOCKET_READ_TIMEOUT, true) }
    private val api = Retrofit.Builder().baseUrl(ApiService.BASE_URL)
        .addConverterFactory(MoshiConverterFactory.create())
        .addCallAdapterFactory(FlowCallAdapterFactory())
        .addCallAdapterFactory(LiveDataCallAdapterFactory())
        // Comments need a signed-in poster: on the backend's 401 the app's authenticator sends the ID token of uid-1.
        .client(OkHttpClient.Builder().authenticator(BearerTokenAuthenticator(object : TokenProvider {
            override fun getFreshToken() = "uid-1.token"
            override fun getCachedToken(): String? = null
        })).build())
        .build().create(ApiService::class.java)

    @After
    fun stop() = server.stop()

    private fun json(text: String) = text.toRequestBody("application/json; charset=utf-8".toMediaType())

    /**
     * Any response other than a success fails the test with that response's text, and a success
     * with a null body fails on the non-null assertion.
     */
    private fun <T> ApiResponse<T>.body(): T = ((this as? ApiSuccessResponse<T>) ?: throw AssertionError(toString())).body!!

    /**
     * Gathers every emission, then up to 500 times idles Robolectric's main looper, where LiveData
     * delivers, and sleeps 10 ms while the call completes. That bounds the wait at about 5 s plus
     * idling time. The observer is never removed.
     */
    private fun <T> LiveData<ApiResponse<T>>.await(): T {
        val values = ArrayList<ApiResponse<T>>()
        observeForever { values += it }
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (values.isNotEmpty()) return values.first().body()
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun catalogIsServedInTheAppsWireFormat() = runBlocking {
        assertEquals(3, api.fetchCategories().first().body().results.size)
        // Asking for category news in en must give shows of that one language only.
        assertEquals(listOf("en"), api.getCategory("news", "en").await().shows.map { it.language }.distinct())
        val channels = api.getChannels().first().body().results
        assertEquals(2, api.getChannel(channels.first().uniqueSlug, null).await().languages.size)
        val sections = api.getDashboard().first().body().results
        assertEquals(listOf("episode", "album", "live_episode", "special_shows"), sections.map { it.contentType })
        assertEquals("Morning Brief", api.getBanners().first().body().first().showTitle)
        assertEquals(1, api.getBannerAds("BANNER").await().size)
        // Asset URLs are absolute and built on the base URL the client uses.
        assertTrue(api.fetchImageAsset().first().body().logoUrl!!.startsWith(ApiService.BASE_URL))
        val show = api.getShowDetails("bedtime-stories").await()
        assertEquals(3, show.episodes.size)
        // Related shows never include the show that was asked about.
        assertTrue(api.getRelatedShows("bedtime-stories").await().none { it.uniqueSlug == "bedtime-stories" })
        assertEquals(3, api.getEpisodes(null, "bedtime-stories", 1).results.size)
        assertEquals(3, api.fetchSearchData().first().body().size)
        assertEquals(listOf("Live Now", "Upcoming Shows"), api.getLiveShows().body()!!.map { it.name })
        assertEquals("Evening Call-In", api.getLiveChannels().execute().body()!!.data!!.channels!!.single().channelName)
    }

    @Test
    fun pagesAndSearchFollowTheirArguments() = runBlocking {
        // Offset paging: 8 episodes with page size 5 give 5 at offset 0 and the remaining 3 at
        // offset 5, and that last page has no next link.
        val first = api.getViewAllEpisodes("new-episodes", 5, 0)
        val second = api.getViewAllEpisodes("new-episodes", 5, 5)
        assertEquals(8, first.count)
        assertEquals(listOf(5, 3), listOf(first.results.size, second.results.size))
        assertNull(second.next)
        assertEquals(1, api.fetchViewAllAlbums("top-shows", 5, 5).results.size)
        val found = api.search(json("""{"search":"raga","page":1,"page_size":2}"""))
        // Three matches with page_size 2 make two pages, because 3 divided by 2 is rounded up.
        assertEquals(listOf(3, 2), listOf(found.total, found.totalPages))
        assertEquals(listOf("show", "episode"), found.results.map { it.type })
    }

    @Test
    fun whatTheAppSendsIsKept() = runBlocking {
        val user = api.createAnonymousUser(json("""{"firebase_user_uuid":"uid-1"}""")).first().body()
        // Signing up the same firebase uuid twice returns the same user rather than creating a
        // second one.
        assertEquals(user.id, api.createAnonymousUser(json("""{"firebase_user_uuid":"uid-1"}""")).first().body().id)
        assertEquals("uid-2", api.createAnonymousUserLive(json("""{"firebase_user_uuid":"uid-2"}""")).await().firebaseUserUuid)
        // The app_language_names value becomes the list of language preferences, here just hi.
        val updated = api.updateUserPreferences(user.id, json("""{"app_language_names":"hi","first_name":"Ana"}""")).first().body()
        assertEquals(listOf("hi"), updated.languagePreferences.map { it.name })
        assertEquals("Ana", updated.firstName)
        val photo = MultipartBody.Part.createFormData("profile_image_file", "me.png", byteArrayOf(1, 2).toRequestBody("image/png".toMediaType()))
        val withPhoto = api.updateUserDataWithImage(user.id, photo, hashMapOf("last_name" to "Roy".toRequestBody())).first().body()
        assertEquals("Roy", withPhoto.lastName)
        assertEquals(200, api.upgradeUser(false, "uid-1", "uid-1").execute().code())

        assertTrue(api.subscribe(json("""{"channel_slug":"daily-talk"}""")).first().body().hasSubscribed)
        api.subscribeLive(json("""{"show_slug":"raga-hour"}""")).await()
        val subscribed = api.fetchSubscription().first().body()
        assertEquals(listOf("raga-hour", "daily-talk"), subscribed.shows.map { it.uniqueSlug } + subscribed.channels.map { it.uniqueSlug })
        // The same body with unsubscribe set to true clears the subscription again.
        assertFalse(api.subscribe(json("""{"channel_slug":"daily-talk","unsubscribe":true}""")).first().body().hasSubscribed)

        assertEquals(5, api.likeEpisode(json("""{"episode_slug":"morning-brief-ep-1"}""")).await().likes)
        assertEquals(listOf("morning-brief-ep-1"), api.fetchLikedEpisodes().first().body().map { it.uniqueSlug })
        // Setting dislike to true undoes the like.
        assertFalse(api.likeEpisode(json("""{"episode_slug":"morning-brief-ep-1","dislike":true}""")).await().hasLiked)

        val posted = api.postComment(json("""{"show_slug":"ghost-lanes","message":"Spooky"}""")).await().comments
        // The reply targets the id of the one comment just posted, and both then come back in
        // posting order.
        api.replyToComment(posted.single().id, json("""{"message":"Agreed"}""")).await()
        assertEquals(listOf("Spooky", "Agreed"), api.getComments("ghost-lanes").await().comments.map { it.message })

        api.postContinueListening(user.id, json("""{"show_slug":"raga-hour","episode_slug":"raga-hour-ep-2","playhead_position":45}""")).execute()
        val resume = api.getContinueListening(user.id).await().single()
        // The playhead_position of 45 is kept, and it is compared as text alongside the episode
        // slug.
        assertEquals(listOf("raga-hour-ep-2", "45"), listOf(resume.episode.uniqueSlug, resume.playheadPosition.toString()))

        api.requestAnalyticsEvents(json("""{"event_name":"APP_LAUNCH","platform":"android"}""")).execute()
        api.requestPlayerAnalytics(json("""{"event_name":"APP_LAUNCH"}""")).execute()
        // The general and the player analytics endpoints both record the event, so the server
        // counts two APP_LAUNCH events.
        assertEquals(2, server.analyticsCount("APP_LAUNCH"))
    }

    @Test
    fun unknownContentAndBadBodiesAreErrors() = runBlocking {
        val missing = api.subscribe(json("""{"channel_slug":"nope"}""")).first() as ApiErrorResponse
        assertEquals(404, missing.statusCode)
        // A body without event_name is rejected with 400.
        assertEquals(400, api.requestAnalyticsEvents(json("{}")).execute().code())
        server.stop()
        // With the server stopped, no connection can be made, and the failure arrives as an
        // ApiErrorResponse with status -1 rather than as an exception.
        assertEquals(-1, (api.fetchCategories().first() as ApiErrorResponse).statusCode)
    }
}

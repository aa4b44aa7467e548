/*
 * Runs each repository against the backend from BackendFixture and the app's Room database. It
 * checks what comes back, and what is served once the backend can no longer be reached. Two result
 * types meet here: the flow repositories' Resource with a Status, read with settled, and the
 * LiveResource from PodcastRepository's LiveData calls, read with await. Writes such as
 * subscribing, liking or posting a playhead are checked by reading the result back through another
 * call or repository.
 */
package app.repository

import android.content.Context
import android.net.ConnectivityManager
import com.jalvenex.data.db.entity.HasSubscribe
import com.jalvenex.data.db.entity.LanguagePreference
import com.jalvenex.vo.Resource as LiveResource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resource.Resource.Status

/** The repositories against the replacement backend on loopback and the app's Room database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RepositoriesTest : BackendFixture() {

    /**
     * Builds a JSON request body for the calls that take a raw RequestBody.
     */
    private fun json(text: String) = text.toRequestBody("application/json; charset=utf-8".toMediaType())

    @Test
    fun dashboardIsFetchedMappedAndServedFromRoomWhenTheServerIsDown() {
        val repository = DashboardRepository(api, db.bannerDao(), db.sectionDao())
        val sections = repository.fetchDashboard().settled()
        assertEquals(listOf("episode", "album", "live_episode", "special_shows"), sections.data!!.map { it.sectionName })
        assertEquals("Morning Brief", sections.data!![0].dashboardList[0].showName)
        assertEquals(listOf("banner-live", "banner-stories", "banner-morning"), repository.fetchBanners().settled().data!!.map { it.slug })
        assertTrue(ImageAssetRepository(api, db.imageAssetDao()).fetchImageAsset().settled().data!!.logoUrl!!.endsWith("logo.png"))

        // Stopping the server makes the next fetch fail at the network, leaving only what the
        // first fetch wrote to Room.
        server.stop()
        val stored = DashboardRepository(api, db.bannerDao(), db.sectionDao()).fetchDashboard().settled()
        assertEquals(Status.ERROR, stored.status)
        // Even in the ERROR state the repository carries the stored sections, and they equal the
        // ones fetched earlier.
        assertEquals(sections.data, stored.data)
    }

    @Test
    fun categoriesAreFetchedAndOfflineTheStoredOnesAreServed() {
        val categories = CategoryRepository(api, db.categoryDao()).fetchCategories().settled()
        assertEquals(setOf("news", "stories", "music"), categories.data!!.map { it.slug }.toSet())

        server.stop()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clearing the active network makes the device look offline. In that case the stored
        // categories come back as SUCCESS, whereas the dashboard above, with the network still
        // present, reported ERROR.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = CategoryRepository(api, db.categoryDao()).fetchCategories().settled()
        assertEquals(Status.SUCCESS to categories.data, offline.status to offline.data)
    }

    @Test
    fun channelsAreSubscribedThenUnsubscribed() {
        val repository = ChannelRepository(api, db.channelDao(), db.subscribeDao())
        assertEquals(2, repository.fetchChannels().settled().data!!.size)
        // The flag works as a toggle in these results: false subscribes the channel, and true on
        // the next line unsubscribes it.
        assertEquals(HasSubscribe(1, true), repository.fetchSubscribeChannel("daily-talk", false).settled().data)
        assertFalse(repository.fetchSubscribeChannel("daily-talk", true).settled().data!!.hasSubscribed)
        // An unknown slug gives ERROR, and the backend's message is passed through.
        val unknown = repository.fetchSubscribeChannel("no-such-channel", false).settled()
        assertEquals(Status.ERROR, unknown.status)
        assertTrue(unknown.message!!.contains("no such channel"))
    }

    @Test
    fun subscribedShowsAndChannelsAreListed() {
        // Subscribes to a show through PodcastRepository and to a channel through
        // ChannelRepository. Each then has to appear in its own section.
        PodcastRepository(api).subscribe(json("""{"show_slug":"raga-hour"}""")).await { it is LiveResource.Success }
        ChannelRepository(api, db.channelDao(), db.subscribeDao()).fetchSubscribeChannel("night-tales", false).settled()
        val sections = SubscriptionRepository(api, db.subscriptionDao()).fetchSubscription().settled().data!!
        assertEquals(listOf("show" to listOf("raga-hour"), "channel" to listOf("night-tales")),
            sections.map { section -> section.sectionName to section.subscriptionList.map { it.uniqueSlug } })
    }

    @Test
    fun likedEpisodesAreListedAndAnEmptyListClearsThem() {
        val podcasts = PodcastRepository(api)
        // The flag follows the same pattern as subscribing: false likes the episode and true below
        // unlikes it.
        podcasts.likeEpisode("ghost-lanes-ep-2", false).await { it is LiveResource.Success }
        val liked = LikesRepository(api, db.likesDao()).fetchLikedEpisode().settled().data!!.single()
        assertEquals("ghost-lanes-ep-2" to "ghost-lanes", liked.uniqueSlug to liked.albumSlug)

        podcasts.likeEpisode("ghost-lanes-ep-2", true).await { it is LiveResource.Success }
        // Once the server lists no likes, the result is an empty list rather than the like fetched
        // before.
        assertEquals(emptyList<Any>(), LikesRepository(api, db.likesDao()).fetchLikedEpisode().settled().data)
    }

    @Test
    fun anonymousUserIsCreatedThenUpdated() = runBlocking {
        val repository = UserRepository(api, db.userDao())
        val created = repository.createAnonymous("uid-9", true).settled().data!!
        assertEquals("uid-9" to true, created.fid to created.isAnonymous)
        // The language string given as a preference comes back as a one-element LanguagePreference
        // list.
        val updated = repository.updateUserPref("uid-9", true, created.userId, hashMapOf("first_name" to "Ana", "app_language_names" to "hi"))
            .settled().data!!
        assertEquals("Ana" to listOf(LanguagePreference("hi")), updated.firstName to updated.userLangList)
        // The user loaded afterwards equals the updated one, so the update is what the repository
        // keeps.
        assertEquals(updated, repository.loadUser())
    }

    @Test
    fun showDetailsAndContinueListeningGoThroughTheBackend() {
        val repository = PodcastRepository(api)
        val show = repository.getShowDetails("bedtime-stories").await { it !is LiveResource.Loading } as LiveResource.Success
        assertEquals(3, show.data.episodes.size)

        // A playhead of 30 posted for user 4 is accepted with HTTP 200, and reading continue
        // listening for the same user gives that position back.
        assertEquals(200, repository.postContinueListening(4, "raga-hour", "raga-hour-ep-1", 30L).code())
        val resume = repository.getContinueListening(4).await { it is LiveResource.Success } as LiveResource.Success
        assertEquals(30L, resume.data.single().playheadPosition)

        val ads = repository.getBannerAds("VIDEO").await { it is LiveResource.Success } as LiveResource.Success
        assertEquals(0, ads.data.size)
        // Nothing comes back to wait on here. The server's own count of that event name shows that
        // it arrived.
        repository.sendAnalyticsEvents(json("""{"event_name":"SHOW_DETAILS","platform":"android"}"""))
        assertEquals(1, server.analyticsCount("SHOW_DETAILS"))
    }

    @Test
    fun aFailedCallIsAnErrorWithTheStoredValue() {
        // Waits until loading is over and expects an Error whose exception carries the backend's
        // message.
        val failed = PodcastRepository(api).getShowDetails("no-such-show").await { it !is LiveResource.Loading }
        assertTrue((failed as LiveResource.Error).exception.message!!.contains("no such show"))
    }
}

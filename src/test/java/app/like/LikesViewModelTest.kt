/*
 * Checks LikesViewModel against BackendFixture's api and database: like an episode, fetch the
 * liked list, then unlike and fetch again. Two Resource types meet here: the one hasLike returns,
 * and the one getLikedEpisodes returns, imported as Resource2. Every action is awaited on its live
 * data before the next call is made.
 */
package app.like

import android.content.Context
import app.prefs.UserPreferences
import app.repository.BackendFixture
import app.repository.LikesRepository
import app.repository.PodcastRepository
import com.jalvenex.vo.Resource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resource.Resource as Resource2

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LikesViewModelTest : BackendFixture() {

    @Test
    fun signedInUserSeesLikedEpisodesAndUnlikes() {
        val prefs = UserPreferences(RuntimeEnvironment.getApplication().getSharedPreferences("likes", Context.MODE_PRIVATE))
        // The preferences are marked signed in and loaded into Koin together with
        // PodcastRepository before the view model is built, so Koin lookups see a signed-in user.
        prefs.isAnonymous = false
        loadKoinModules(module { single { PodcastRepository(api) }; single { prefs } })
        val vm = LikesViewModel(LikesRepository(api, db.likesDao()))
        // false asks to like; the later call with true unlikes, as its assertion on hasLiked
        // shows.
        vm.hasLike("ghost-lanes-ep-2", false).await { it is Resource.Success }
        vm.fetchLikedEpisode()
        val liked = vm.getLikedEpisodes().await { it.status == Resource2.Status.SUCCESS && it.data!!.isNotEmpty() }
        // single() also fails if more than one episode is listed.
        assertEquals("ghost-lanes-ep-2", liked.data!!.single().uniqueSlug)

        // Unliking sends dislike; the list fetched afterwards is empty.
        assertEquals(false, (vm.hasLike("ghost-lanes-ep-2", true).await { it is Resource.Success } as Resource.Success).data.hasLiked)
        vm.fetchLikedEpisode()
        vm.getLikedEpisodes().await { it.status == Resource2.Status.SUCCESS && it.data!!.isEmpty() }
    }
}

/*
 * Uses BackendFixture's api to register a PodcastRepository in Koin and load a show through
 * SessionStore. It then saves a continue-listening position for the show's second episode and
 * reads it back through ralleNiaData once a user id is set.
 */
package rallenia.ui

import app.repository.BackendFixture
import app.repository.PodcastRepository
import com.jalvenex.vo.Resource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SessionStoreTest : BackendFixture() {

    @Test
    fun savedPositionIsListedAndItsShowLoads() {
        val podcasts = PodcastRepository(api)
        // The same instance used to post positions is registered in Koin before the store is
        // built.
        loadKoinModules(module { single { podcasts } })
        val store = SessionStore()
        // Setting the slug drives showDetailsData, which is awaited until Success.
        store.showSlug.value = "morning-brief"
        val show = (store.showDetailsData.await { it is Resource.Success } as Resource.Success).data
        val episode = show.episodes[1].uniqueSlug
        assertEquals(true, podcasts.postContinueListening(5, "morning-brief", episode, 30).isSuccessful)

        // User id 5 matches the one the position was posted for; setting it drives ralleNiaData.
        store.userId.value = 5
        val saved = (store.ralleNiaData.await { it is Resource.Success } as Resource.Success).data.single()
        assertEquals("morning-brief", saved.uniqueSlug)
        assertEquals(episode, saved.episode.uniqueSlug)
        // The position comes back as posted, 30.
        assertEquals(30L, saved.playheadPosition)
    }
}

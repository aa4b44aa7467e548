/*
 * Loads the paging sources directly, without a pager, against the backend from BackendFixture.
 * Pages are asked for with explicit Refresh and Append parameters, and each page's next key is fed
 * into the next request. The tests check page sizes, where paging ends and the refresh key. They
 * also check that show episodes turn into player tracks, and that search sections come back while
 * search results are paged at the requested size.
 */
package app.repository

import androidx.paging.PagingConfig
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.episodes.EpisodePagingSource
import app.lorrino.LorriNoPagingSource
import app.ui.albums.ViewAllAlbumPagingSource
import com.jalvenex.ui.search.searchresult.SearchPagingSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The paging sources the view-all and show-episode repositories build, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PagingSourcesTest : BackendFixture() {

    /**
     * Casts to a Page, so an Error or Invalid result fails the test with a ClassCastException.
     */
    private fun <V : Any> LoadResult<Int, V>.page() = this as LoadResult.Page<Int, V>

    @Test
    fun viewAllEpisodesAndAlbumsArePagedByFive() = runBlocking {
        val episodes = LorriNoPagingSource(api, "new-episodes")
        val first = episodes.load(LoadParams.Refresh(null, 5, false)).page()
        val second = episodes.load(LoadParams.Append(first.nextKey!!, 5, false)).page()
        val last = episodes.load(LoadParams.Append(second.nextKey!!, 5, false)).page()
        // Eight new episodes in all at five per page: the first page holds 5, the second 3, and
        // the third append is empty with a null next key.
        assertEquals(listOf(5, 3, 0), listOf(first.data.size, second.data.size, last.data.size))
        assertEquals(null, last.nextKey)

        val albums = ViewAllAlbumPagingSource(api, "top-shows")
        val firstAlbums = albums.load(LoadParams.Refresh(null, 5, false)).page()
        // The second page of top shows holds a single album.
        assertEquals(1, albums.load(LoadParams.Append(firstAlbums.nextKey!!, 5, false)).page().data.size)

        // A refresh anchored on the eighth item reloads its page, the second one.
        val state = PagingState(listOf(first, second), 7, PagingConfig(5), 0)
        assertEquals(1, episodes.getRefreshKey(state))
    }

    @Test
    fun showEpisodesBecomeTracks() = runBlocking {
        // A load size of 25 covers the whole show, so one page holds all three episodes and
        // nextKey is null.
        val tracks = EpisodePagingSource(api, null, "bedtime-stories").load(LoadParams.Refresh(null, 25, false)).page()
        assertEquals(listOf("bedtime-stories-ep-1", "bedtime-stories-ep-2", "bedtime-stories-ep-3"), tracks.data.map { it.id })
        // No AC-4 decoder here, so the Atmos show plays its plain audio.
        assertEquals("bedtime-stories" to true, tracks.data[0].albumSlug to tracks.data[0].mediaUri.endsWith("bedtime-stories-ep-1.wav"))
        assertEquals(null, tracks.nextKey)
    }

    @Test
    fun searchSectionsAreKeptAndResultsArePaged() = runBlocking {
        // The sections come through SearchRepository, which is built with both search DAOs, and
        // are read once loading is over.
        val sections = SearchRepository(api, db.searchSecDao(), db.searchResultDao()).fetchSearchData().settled()
        assertEquals(listOf("category", "channel", "show"), sections.data!!.map { it.slug })

        val results = SearchPagingSource(api, "raga", 0, "search_result_page")
        // With pages of two, the first page holds a show and an episode, and the append holds the
        // one remaining episode.
        val first = results.load(LoadParams.Refresh(null, 2, false)).page()
        assertEquals(listOf("show", "episode"), first.data.map { it.type })
        assertEquals(listOf("raga-hour-ep-2"), results.load(LoadParams.Append(first.nextKey!!, 2, false)).page().data.map { it.uniqueSlug })
    }
}

/*
 * Checks search paging two ways, both against the BrowseBackend rule's api. The first loads pages
 * straight from SearchPagingSource with explicit keys. The second feeds SearchRepository's paged
 * stream, which also uses the rule's database search DAOs, into an AsyncPagingDataDiffer. It then
 * keeps asking for more until the end is reached and compares the result with one large reference
 * load. A null refresh key acts as page 1, keys step by one page, and a query with no hits ends
 * paging.
 */
package com.jalvenex.ui.search.searchresult

import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingSource
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.repository.SearchRepository
import com.jalvenex.data.db.entity.SearchResult
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.jalvenex.ui.BrowseBackend
import com.jalvenex.ui.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchPagingSourceTest {
    @get:Rule val backend = BrowseBackend()

    /**
     * Refreshes with a load size of 2 and placeholders off, blocking until done; a LoadResult
     * other than Page fails the cast and so fails the test.
     */
    private fun page(source: SearchPagingSource, key: Int?) = runBlocking {
        source.load(PagingSource.LoadParams.Refresh(key, 2, false)) as PagingSource.LoadResult.Page<Int, SearchResult>
    }

    @Test
    fun resultsComePageByPageUntilAnEmptyPage() {
        val source = SearchPagingSource(backend.api, "e", 2, "search_result_page")
        val first = page(source, null)
        assertEquals(2, first.data.size)
        // The null key stands for the first page, so there is no previous key and the next key is
        // 2.
        assertEquals(null to 2, first.prevKey to first.nextKey)
        val second = page(source, 2)
        // Keys count pages, not items: key 2 has neighbours 1 and 3 rather than offsets of two
        // items.
        assertEquals(1 to 3, second.prevKey to second.nextKey)
        assertTrue(second.data.none { it in first.data })
        // A query that matches nothing gives a last page straight away, with nextKey null.
        assertEquals(null, page(SearchPagingSource(backend.api, "zzzz", 2, "search_result_page"), null).nextKey)
    }

    /** The repository's pages follow one another: a query with more than a page of hits lists each hit once. */
    @Test
    fun repositoryPagesDoNotOverlap() {
        // One refresh with a load size of 100 serves as the reference list of every hit in order.
        val all = runBlocking { SearchPagingSource(backend.api, "e", 10, "search_result_page").load(PagingSource.LoadParams.Refresh(null, 100, false)) }
        val hits = (all as PagingSource.LoadResult.Page<Int, SearchResult>).data
        // More than ten hits ensures the comparison below spans more than a handful of rows.
        assertTrue(hits.size > 10)
        // Items match by plain equality for both identity and content; the list callbacks do
        // nothing because only the differ's snapshot is read.
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<SearchResult>() {
            override fun areItemsTheSame(old: SearchResult, new: SearchResult) = old == new
            override fun areContentsTheSame(old: SearchResult, new: SearchResult) = old == new
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        })
        // Holds the latest combined load states and is written by the listener on each change.
        var states: CombinedLoadStates? = null
        differ.addLoadStateListener { states = it }
        // MainScope dispatches on the main looper, so submitData only runs when the Robolectric
        // main looper is idled in the loop below.
        val scope = MainScope()
        SearchRepository(backend.api, backend.db.searchSecDao(), backend.db.searchResultDao()).search("e", 0, "search_result_page")
            .observeForever { scope.launch { differ.submitData(it) } }
        // Reading the last row asks for the next page, as scrolling the list does, until a page comes back empty.
        var waited = 0
        // Stops once append reports the end of pagination while not loading, or after 1000 rounds
        // of about 10 ms each; because of short-circuiting, the counter only rises while
        // unfinished.
        while (states?.append?.let { it.endOfPaginationReached && it is LoadState.NotLoading } != true && waited++ < 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            // Reading the last loaded item gives the differ the access hint that triggers the next
            // append.
            if (differ.itemCount > 0) differ.getItem(differ.itemCount - 1)
            Thread.sleep(10)
        }
        // Cancelling ends the coroutine that collects submitted data.
        scope.cancel()
        // Equal slug lists in order mean every hit arrived once, with no gaps or duplicates across
        // pages.
        assertEquals(hits.map { it.uniqueSlug }, differ.snapshot().items.map { it.uniqueSlug })
    }
}

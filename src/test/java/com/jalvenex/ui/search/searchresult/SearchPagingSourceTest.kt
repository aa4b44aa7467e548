package com.jalvenex.ui.search.searchresult

import androidx.paging.PagingSource
import com.jalvenex.data.db.entity.SearchResult
import kotlinx.coroutines.runBlocking
import com.jalvenex.ui.BrowseBackend
import com.jalvenex.ui.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchPagingSourceTest {
    @get:Rule val backend = BrowseBackend()

    private fun page(source: SearchPagingSource, key: Int?) = runBlocking {
        source.load(PagingSource.LoadParams.Refresh(key, 2, false)) as PagingSource.LoadResult.Page<Int, SearchResult>
    }

    @Test
    fun resultsComePageByPageUntilAnEmptyPage() {
        val source = SearchPagingSource(backend.api, "e", 2, "search_result_page")
        val first = page(source, null)
        assertEquals(2, first.data.size)
        assertEquals(null to 2, first.prevKey to first.nextKey)
        val second = page(source, 2)
        assertEquals(1 to 3, second.prevKey to second.nextKey)
        assertTrue(second.data.none { it in first.data })
        assertEquals(null, page(SearchPagingSource(backend.api, "zzzz", 2, "search_result_page"), null).nextKey)
    }
}

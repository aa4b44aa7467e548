package com.jalvenex.ui.search.searchresult

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.repository.SearchRepository
import com.jalvenex.R
import com.jalvenex.ui.BrowseBackend
import com.jalvenex.ui.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchResultFragmentTest {
    @get:Rule val backend = BrowseBackend()

    @Test
    fun typedQueryListsMatchingShowsAndEpisodes() {
        loadKoinModules(module {
            viewModel { SearchViewModel(SearchRepository(backend.api, backend.db.searchSecDao(), backend.db.searchResultDao())) }
        })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SearchResultFragment().apply { arguments = bundleOf("query" to "Bedtime", "searchType" to 0) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_search_result)
        fragment.viewLifecycleOwnerLiveData.await { list.measure(0, 0); list.layout(0, 0, 1080, 4000); list.childCount > 0 }
        assertEquals("Bedtime", fragment.requireView().findViewById<TextView>(R.id.search_query).text.toString())
        val titles = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.lbl_title)?.text?.toString() }
        assertTrue(titles.toString(), "Bedtime Stories" in titles)
    }
}

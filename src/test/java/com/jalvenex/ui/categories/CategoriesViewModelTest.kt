/*
 * Runs CategoriesViewModel against the BrowseBackend rule with a plain Application in place of the
 * app's. It loads the "stories" category with no language filter, then filters to English and
 * checks that only English shows remain.
 */
package com.jalvenex.ui.categories

import app.repository.LanguageRepository
import com.jalvenex.vo.Resource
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
class CategoriesViewModelTest {
    @get:Rule val backend = BrowseBackend()

    @Test
    fun categoryPageOffersLanguageChipsAndFiltersByThem() {
        val viewModel = CategoriesViewModel(LanguageRepository(backend.db.languageDao()))
        viewModel.selectedSlug.value = "stories"
        // An empty selection gives the unfiltered page that serves as the baseline.
        viewModel.selectedLanguages.value = ""
        val all = (viewModel.categoryResponse.await { it is Resource.Success } as Resource.Success).data
        assertTrue(all.languages.size > 1)
        viewModel.selectedLanguages.value = viewModel.buildSelection(listOf("en"))
        // Waiting for fewer shows than the baseline skips the unfiltered value that is still held.
        val english = viewModel.categoryResponse.await { it is Resource.Success && it.data.shows.size < all.shows.size } as Resource.Success
        assertEquals(listOf("en"), english.data.shows.map { it.language }.distinct())
    }
}

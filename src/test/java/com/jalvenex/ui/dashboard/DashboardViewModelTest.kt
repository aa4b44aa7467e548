/*
 * Builds a dashboard view model on the backend rule's API and database and waits for its sections
 * and banners to load. One test signs in first; the other runs with no stored user. Each wait
 * skips values until the status is SUCCESS, and for sections, until the list is also non-empty. A
 * success with an empty list may come first, and asserting on it would fail.
 */
package com.jalvenex.ui.dashboard

import app.repository.DashboardRepository
import app.repository.ImageAssetRepository
import app.repository.LanguageRepository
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
class DashboardViewModelTest {
    @get:Rule val backend = BrowseBackend()

    @Test
    fun signedInUserSeesTheDashboardSectionsAndBanners() {
        // Signing in before the view model is built puts a user in place for the first request.
        backend.signIn()
        val db = backend.db
        val viewModel = DashboardViewModel(
            DashboardRepository(backend.api, db.bannerDao(), db.sectionDao()),
            LanguageRepository(db.languageDao()),
            ImageAssetRepository(backend.api, db.imageAssetDao())
        )
        val sections = viewModel.getSections().await { it.status == resource.Resource.Status.SUCCESS && !it.data.isNullOrEmpty() }
        // Section names are checked in backend order and differ from the slugs that the fragment
        // test finds cached.
        assertEquals(listOf("episode", "album", "live_episode", "special_shows"), sections.data!!.map { it.sectionName })
        val banners = viewModel.getBanners().await { it.status == resource.Resource.Status.SUCCESS }
        assertTrue(banners.data!!.isNotEmpty())
    }

    /** A first start offline opens home with no stored user: the loaded sections and banners still show. */
    @Test
    fun withNoStoredUserTheSectionsAndBannersStillLoad() {
        // There is no signIn call here, so the same loads run with no stored user.
        val db = backend.db
        val viewModel = DashboardViewModel(
            DashboardRepository(backend.api, db.bannerDao(), db.sectionDao()),
            LanguageRepository(db.languageDao()),
            ImageAssetRepository(backend.api, db.imageAssetDao())
        )
        viewModel.getSections().await { it.status == resource.Resource.Status.SUCCESS && !it.data.isNullOrEmpty() }
        // Banners only need a successful, non-empty result; their order is not checked.
        assertTrue(viewModel.getBanners().await { it.status == resource.Resource.Status.SUCCESS }.data!!.isNotEmpty())
    }
}

package com.jalvenex.ui.categories

import android.os.Bundle
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.prefs.UserPreferences
import app.repository.LanguageRepository
import app.ui.base.BaseFragment
import com.jalvenex.R
import com.jalvenex.ui.BrowseBackend
import com.jalvenex.ui.await
import com.jalvenex.vo.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A host for the app's fragments that shows no progress bar. */
class ProgressHostActivity : FragmentActivity(), BaseFragment.ProgressBarHost {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    override fun setProgressVisibility(progress: Int) {}
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CategoriesFragmentTest {
    @get:Rule val backend = BrowseBackend()

    @Test
    fun categoryPageShowsItsShowsAndOneChipPerLanguage() {
        KoinJavaComponent.get<UserPreferences>(UserPreferences::class.java).userDbId = backend.signIn().id
        loadKoinModules(module { viewModel { CategoriesViewModel(LanguageRepository(backend.db.languageDao())) } })
        val activity = Robolectric.buildActivity(ProgressHostActivity::class.java).setup().get()
        val fragment = CategoriesFragment().apply { arguments = bundleOf("uniqueSlug" to "stories") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val grid = fragment.binding.rvGrid
        fragment.viewLifecycleOwnerLiveData.await { grid.measure(0, 0); grid.layout(0, 0, 1080, 4000); grid.childCount > 0 }
        val category = (fragment.getViewModel<CategoriesViewModel>().categoryResponse.value as Resource.Success).data
        assertEquals(category.name, fragment.binding.lblCategory.text.toString())
        assertEquals(category.languages.size, fragment.binding.chipGroup.childCount)
        val titles = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
        assertTrue(titles.toString(), "Bedtime Stories" in titles)
    }
}

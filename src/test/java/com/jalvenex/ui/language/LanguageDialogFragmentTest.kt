package com.jalvenex.ui.language

import android.os.Looper
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import app.prefs.UserPreferences
import app.repository.LanguageRepository
import com.jalvenex.R
import com.jalvenex.data.db.Language
import com.jalvenex.ui.BrowseBackend
import com.jalvenex.ui.await
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ui.language.LanguageViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LanguageDialogFragmentTest {
    @get:Rule val backend = BrowseBackend()

    @Test
    fun sheetSavesTheCheckedLanguagesAndAsksForASelectionWhenNoneIs() {
        val user = backend.signIn()
        backend.db.languageDao().replaceAll(listOf(Language("en", "en", "English", 1, true), Language("hi", "hi", "Hindi", 2, true)))
        loadKoinModules(module {
            single { LanguageRepository(backend.db.languageDao()) }
            viewModel { LanguageViewModel(get(), get()) }
        })
        KoinJavaComponent.get<UserPreferences>(UserPreferences::class.java).userDbId = user.id
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        activity.setTheme(R.style.AppTheme)
        val sheet = LanguageDialogFragment()
        sheet.show(activity.supportFragmentManager, "language")
        val boxes = sheet.viewLifecycleOwnerLiveData.await { sheet.binding.linearLang.childCount == 2 }
            .let { (0 until 2).map { sheet.binding.linearLang.getChildAt(it) as CheckBox } }
        boxes.forEach { it.isChecked = false }

        sheet.binding.btnSave.performClick()
        assertEquals("Make selection.", ShadowToast.getTextOfLatestToast())

        boxes[1].isChecked = true
        sheet.binding.btnSave.performClick()
        backend.db.userDao().observeUser().let { runBlocking { it.first { stored -> stored?.languagePreferences?.let { "hi" in it && "en" !in it } == true } } }
        repeat(100) { if (sheet.isAdded) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertTrue(!sheet.isAdded)
    }
}

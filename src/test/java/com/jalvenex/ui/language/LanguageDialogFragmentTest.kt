/*
 * Drives the language sheet through the running app: it opens home, taps the language label, waits
 * for the sheet's checkbox list, checks the toast for an empty selection, then saves one choice
 * and reads the stored user back through the Koin-provided UserRepository. Each wait hands
 * AppHost.settleUntil a block that yields null until the screen is ready. The order of steps
 * matters because the sheet's boxes exist only after it is shown and filled.
 */
package com.jalvenex.ui.language

import android.widget.CheckBox
import app.repository.UserRepository
import com.jalvenex.R
import com.jalvenex.run.AppHost
import com.jalvenex.run.AppHost.Companion.shown
import com.jalvenex.ui.dashboard.DashboardFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Category(com.jalvenex.run.AppStart::class)
class LanguageDialogFragmentTest {
    @get:Rule
    val host = AppHost()

    /** From the home header, the sheet asks for a selection when none is checked, then saves the checked ones to the backend's user. */
    @Test
    fun homeLanguageSheetSavesTheCheckedLanguages() {
        val main = host.launch()
        val home = AppHost.settleUntil { main.shown<DashboardFragment>() }
        home.requireView().findViewById<android.view.View>(R.id.lbl_language).performClick()
        // The sheet counts as ready only once linearLang has children; before that, the boxes list
        // below would be empty and the label check would fail.
        val sheet = AppHost.settleUntil { main.shown<LanguageDialogFragment>()?.takeIf { it.binding.linearLang.childCount > 0 } }
        val boxes = (0 until sheet.binding.linearLang.childCount).map { sheet.binding.linearLang.getChildAt(it) as CheckBox }
        assertEquals(listOf("English", "Hindi", "Telugu", "Tamil"), boxes.map { it.text.toString() })
        // Clearing every box makes the first save the empty case, which must show the toast
        // instead of saving.
        boxes.forEach { it.isChecked = false }
        sheet.binding.btnSave.performClick()
        assertEquals("Make selection.", ShadowToast.getTextOfLatestToast())

        boxes.first { it.text == "Hindi" }.isChecked = true
        sheet.binding.btnSave.performClick()
        // The save is complete once the sheet is no longer added, so the user is read back only
        // after that.
        AppHost.settleUntil { sheet.takeIf { !it.isAdded } }
        val users = KoinJavaComponent.get<UserRepository>(UserRepository::class.java)
        // Stripping brackets, quotes and spaces from both ends turns a value such as ["hi"] into
        // hi; with only Hindi checked, exactly one code is expected.
        assertEquals("hi", runBlocking { users.loadUser()!!.languagePreferences }.trim('[', ']', '"', ' '))
    }
}

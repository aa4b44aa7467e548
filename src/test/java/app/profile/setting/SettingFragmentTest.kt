/*
 * Checks that the settings tab of the profile screen opens its sheet and its pages. The test
 * switches the bottom navigation to the profile graph, then opens the language sheet and cancels
 * it. For each of the FAQ, privacy and terms labels it then opens the web page, takes the url
 * argument that page was given, and goes back.
 */
package app.profile.setting

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalvenex.R
import com.jalvenex.run.AppHost
import com.jalvenex.run.AppHost.Companion.shown
import com.jalvenex.ui.language.LanguageDialogFragment
import com.jalvenex.ui.main.MainActivity
import com.jalvenex.ui.profile.ProfileFragment
import com.jalvenex.ui.profile.openTab
import com.jalvenex.ui.web.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Category(com.jalvenex.run.AppStart::class)
class SettingFragmentTest {
    @get:Rule
    val host = AppHost()

    /**
     * Waits until the profile fragment is shown and opens its tab 0, the settings. Each label
     * lookup therefore runs against the fragment that is on screen now.
     */
    private fun MainActivity.settings() = AppHost.settleUntil { shown<ProfileFragment>() }.openTab(0)

    /** The profile's settings open the language sheet, and the FAQ, privacy and terms pages at their addresses. */
    @Test
    fun settingsOpenTheLanguageSheetAndThePages() {
        val main = host.launch()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_graph_profile
        main.settings().findViewById<View>(R.id.lbl_language).performClick()
        AppHost.settleUntil { main.shown<LanguageDialogFragment>() }.binding.btnCancel.performClick()

        val pages = listOf(R.id.lbl_faq, R.id.lbl_privacy_policy, R.id.lbl_terms).map { label ->
            AppHost.settle()
            main.settings().findViewById<View>(label).performClick()
            val url = AppHost.settleUntil { main.shown<WebFragment>() }.requireArguments().getString("url")
            main.onBackPressedDispatcher.onBackPressed()
            url
        }
        // Urls come out in the order of the label list, one per page.
        assertEquals(listOf("https://web.example/at-edu/faq", "https://web.example/at-edu/privacy", "https://web.example/at-edu/terms"), pages)
    }
}

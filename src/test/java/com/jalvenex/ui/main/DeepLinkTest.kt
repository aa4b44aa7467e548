package com.jalvenex.ui.main

import app.prefs.UserPreferences
import com.jalvenex.run.AppHost
import com.jalvenex.run.AppHost.Companion.shown
import com.jalvenex.ui.showdetails.ShowDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Category(com.jalvenex.run.AppStart::class)
class DeepLinkTest {
    @get:Rule
    val host = AppHost()

    /** A show link stored before the start opens that show's details, and is routed once. */
    @Test
    fun storedShowLinkOpensTheShow() {
        val prefs = GlobalContext.get().get<UserPreferences>()
        prefs.branchNav = "show"
        prefs.branchContentId = "morning-brief"
        val main = host.launch()
        val details = AppHost.settleUntil { main.shown<ShowDetailsFragment>()?.takeIf { it.binding.lblTitle.text.isNotEmpty() } }
        assertEquals("Morning Brief", details.binding.lblTitle.text.toString())
        assertEquals("", prefs.branchNav)
    }
}

package com.jalvenex.ui.main

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.api.ApiService
import app.prefs.UserPreferences
import com.jalvenex.run.AppHost
import com.jalvenex.run.AppHost.Companion.shown
import com.jalvenex.ui.launcher.LauncherActivity
import com.jalvenex.ui.showdetails.ShowDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Category(com.jalvenex.run.AppStart::class)
class DeepLinkTest {
    @get:Rule
    val host = AppHost()

    /** A show's share link, opened as a device opens it (the manifest hands it to the launcher), opens that show's details once. */
    @Test
    fun showLinkOpensTheShow() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("${ApiService.BASE_URL}share/show/morning-brief")).addCategory(Intent.CATEGORY_BROWSABLE)
        val takers = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(link, PackageManager.MATCH_DEFAULT_ONLY)
        assertEquals(listOf(LauncherActivity::class.java.name), takers.map { it.activityInfo.name })
        val main = host.launch(link.setClassName(RuntimeEnvironment.getApplication(), takers[0].activityInfo.name))
        val details = AppHost.settleUntil { main.shown<ShowDetailsFragment>()?.takeIf { it.binding.lblTitle.text.isNotEmpty() } }
        assertEquals("Morning Brief", details.binding.lblTitle.text.toString())
        assertEquals("", GlobalContext.get().get<UserPreferences>().branchNav)
    }
}

package com.jalvenex.ui.main

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.api.ApiService
import app.prefs.UserPreferences
import androidx.navigation.fragment.NavHostFragment
import com.jalvenex.R
import com.jalvenex.run.AppHost
import com.jalvenex.run.AppHost.Companion.shown
import com.jalvenex.ui.launcher.LauncherActivity
import com.jalvenex.ui.showdetails.ShowDetailsFragment
import com.jalvenex.ui.player.playerscreen.PlayerFragment
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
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

    /**
     * An episode's share link, opened while the app runs, opens the player on it: the episode's ad plays
     * first in the mini player, which brings the player back for the episode.
     */
    @Test
    fun episodeLinkOpensThePlayerOnTheEpisode() {
        val main = host.launch()
        AppHost.followSessionItems()
        val players = mutableListOf<String?>()
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment).navController
            .addOnDestinationChangedListener { _, to, args -> if (to.id == R.id.playerFragment) players += args?.getString("epiUniqueSlug") }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("${ApiService.BASE_URL}share/episode/morning-brief-ep-2/morning-brief"))
        Robolectric.buildActivity(LauncherActivity::class.java, link).setup()
        val next = AppHost.settleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        ReflectionHelpers.callInstanceMethod<Unit>(main, "onNewIntent", ClassParameter.from(Intent::class.java, next))
        // The screen the link opens gives way to the ad; the next one is the mini player's, for the episode after the ad.
        val opened = AppHost.settleUntil { players.takeIf { it.size >= 2 } }.take(2)
        assertEquals(listOf("morning-brief-ep-2", "morning-brief-ep-2"), opened)
    }
}

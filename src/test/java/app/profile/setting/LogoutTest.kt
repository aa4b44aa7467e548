/*
 * Drives logout end to end through the launched app: sign in from the profile, open the settings
 * tab, tap logout and confirm the dialog. A security manager that refuses exit lets the test
 * outlive the process end the app asks for, and records the exit status instead. The test then
 * checks the status, that the launcher activity was started, and that the stored user and the user
 * id preference are gone.
 */
package app.profile.setting

import android.content.DialogInterface
import android.view.View
import app.prefs.UserPreferences
import app.repository.UserRepository
import com.jalvenex.R
import com.jalvenex.run.AppHost
import com.jalvenex.ui.launcher.LauncherActivity
import com.jalvenex.ui.profile.openTab
import com.jalvenex.ui.profile.signInFromProfile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
@Category(com.jalvenex.run.AppStart::class)
class LogoutTest {
    @get:Rule
    val host = AppHost()

    /** Stands for the process's end: the app's exit is refused (and noted), so the test's JVM lives on. */
    private class NoExit : SecurityManager() {
        // Volatile so the test thread sees a status written from any thread that calls exit.
        @Volatile var status: Int? = null
        // Allows every other permission check, so exit is the only thing refused.
        override fun checkPermission(perm: Permission) {}
        override fun checkExit(status: Int) {
            this.status = status
            throw SecurityException("exit($status)")
        }
    }

    /** Logging out from the settings clears the stored user and the prefs, restarts from the launcher and ends the process. */
    @Test
    fun logoutClearsTheUserAndRestarts() {
        val main = host.launch()
        val settings = main.signInFromProfile().openTab(0)
        settings.findViewById<View>(R.id.layout_logout).performClick()
        val exit = NoExit()
        // Installed only around the confirm tap and the settling after it, and removed in finally
        // so later tests run without it.
        @Suppress("DEPRECATION") System.setSecurityManager(exit)
        try {
            (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // runCatching swallows the SecurityException that the refused exit throws out of a
            // looper task, so settling can go on until a status has been recorded.
            AppHost.settleUntil { runCatching { AppHost.settle(1) }; exit.status }
        } finally {
            @Suppress("DEPRECATION") System.setSecurityManager(null)
        }
        assertEquals(0, exit.status)
        assertEquals(LauncherActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        assertNull(runBlocking { KoinJavaComponent.get<UserRepository>(UserRepository::class.java).loadUser() })
        // Reads 0 once the stored user id has been cleared.
        assertEquals(0, KoinJavaComponent.get<UserPreferences>(UserPreferences::class.java).userDbId)
    }
}

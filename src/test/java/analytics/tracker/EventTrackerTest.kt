/*
 * Robolectric test that starts Koin with the app and analytics modules and sets a user in
 * UserPreferences. It tracks one app-launch event through EventTracker, then checks that the event
 * reached the Firebase Analytics, MoEngage and CleverTap instances with the common fields each one
 * carries.
 */
package analytics.tracker

import analytics.events.AppLaunchEvent
import android.app.Application
import app.prefs.UserPreferences
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import com.moe.pushlibrary.MoEHelper
import di.analyticsModule
import di.appModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventTrackerTest {
    /**
     * Koin is global, so stopping it after each test lets the next startKoin begin from an empty
     * context.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun trackedEventReachesEveryTrackerWithTheCommonStamp() {
        val app = RuntimeEnvironment.getApplication()
        startKoin { androidContext(app); modules(appModule, analyticsModule) }
        // Set before tracking so the stamp carries user id 42 as a_id and the anonymous flag as
        // true.
        GlobalContext.get().get<UserPreferences>().apply { userDbId = 42; isAnonymous = true }

        GlobalContext.get().get<EventTracker>().trackEvent(AppLaunchEvent.build("splash"))

        val (name, bundle) = FirebaseAnalytics.getInstance(app).events.last()
        assertEquals("app_launch", name)
        assertEquals("splash", bundle!!.getString("page_source"))
        assertEquals("42", bundle.getString("a_id"))
        assertEquals("android_app", bundle.getString("origin"))
        // MoEngage gets the anonymous flag as a boolean, beside the same a_id string Firebase got.
        val moEngage = MoEHelper.getInstance(app).events.last()
        assertEquals("app_launch" to true, moEngage.first to moEngage.second["is_anonymous"])
        assertEquals("42", moEngage.second["a_id"])
        // CleverTap's copy of the event carries the app version name.
        val cleverTap = CleverTapAPI.getDefaultInstance(app)!!.events.last()
        assertEquals("app_launch" to "4.7.3G", cleverTap.key to cleverTap.value["app_version_name"])
    }
}

/*
 * Runs SettingsHttpHandler under Robolectric with a plain Application and checks its three kinds
 * of answer. A "getSettings" key gives JSON holding the app's package name, no parameters give the
 * HTML page titled Settings, and any other key gives an empty string.
 */
package server

import config.HandlerConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsHttpHandlerTest {
    @Test
    fun answersTheIndexPageTheSettingsOrNothing() {
        val context = RuntimeEnvironment.getApplication()
        val handler = SettingsHttpHandler(context, HandlerConfig())
        assertEquals("""{"appPackage":"${context.packageName}"}""", handler.handle(mapOf("getSettings" to listOf())))
        assertTrue(handler.handle(emptyMap()).contains("<title>Settings</title>"))
        assertEquals("", handler.handle(mapOf("other" to listOf("1"))))
    }
}

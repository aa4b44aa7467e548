/*
 * Creates AppMessagingService through Robolectric and passes it the same prefixed token twice. It
 * checks that the stored token loses its prefix, device registrations rise by one, and the last
 * event is TOKEN_EVENT registered by FCM. Koin is stopped after each test.
 */
package push

import com.moe.pushlibrary.MoEHelper
import com.moengage.core.MoEDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import push.token.FirebaseRepositoryProvider

@RunWith(RobolectricTestRunner::class)
class AppMessagingServiceTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun newTokenIsStrippedSavedAndTrackedOnlyWhenItChanges() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(AppMessagingService::class.java).create().get()
        // The registration count is taken before any token arrives, as a baseline.
        val registrations = MoEDispatcher.getInstance(app).getDeviceAddHandler().registrations

        service.onNewToken("|ID|01|token-1")
        // The repeated token must not lead to a second registration, so the count below grows by
        // one only.
        service.onNewToken("|ID|01|token-1")

        assertEquals("token-1", FirebaseRepositoryProvider.getRepository(app).getPushToken())
        assertEquals(registrations + 1, MoEDispatcher.getInstance(app).getDeviceAddHandler().registrations)
        val (name, attributes) = MoEHelper.getInstance(app).events.last()
        assertEquals("TOKEN_EVENT" to "FCM", name to attributes["registered_by"])
        assertEquals("FCM", MoEDispatcher.getInstance(app).deviceAttributes["moe_p_reg"])
    }
}

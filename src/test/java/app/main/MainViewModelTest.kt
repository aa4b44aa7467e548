/*
 * Checks MainViewModel with the global Koin container. Building it is expected to bring languages
 * and notifications from Firestore into Room, and its auth-state listener stores the user's token.
 * The DAOs come from Koin, so the test observes the same ones the repositories write to. A local
 * await polls their live data on the main looper, and Koin is stopped after each test so the next
 * one starts with a fresh container.
 */
package app.main

import android.os.Looper
import androidx.lifecycle.LiveData
import app.data.dao.LanguageDaoBase
import app.data.dao.NotificationDaoBase
import app.livedata.TimeUtils
import app.prefs.UserPreferences
import app.repository.LanguageRepository
import app.repository.NotificationRepository
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun firestoreLanguagesAndNotificationsReachRoomAndTheTokenIsStored() {
        val koin = GlobalContext.get()
        val languageDao = koin.get<LanguageDaoBase>()
        val notificationDao = koin.get<NotificationDaoBase>()
        // No further call follows, so the syncs checked below must be started by construction
        // alone.
        val viewModel = MainViewModel(koin.get(), LanguageRepository(languageDao), NotificationRepository(notificationDao))

        val languages = await(languageDao.observeActive()) { it.isNotEmpty() }
        assertEquals(listOf("en", "hi", "te", "ta"), languages.map { it.key })
        // The active-language count also reaches the TimeUtils singleton: four, matching the list
        // above.
        assertEquals(4, TimeUtils.instance.activeLanguageCount)
        val notifications = await(notificationDao.observeAll()) { it.isNotEmpty() }
        // Notifications come back in descending sequence order, 2 before 1.
        assertEquals(listOf(2, 1), notifications.map { it.sequence })

        val prefs = koin.get<UserPreferences>()
        // The auth-state listener is MainActivity's to register (while resumed): the view model alone hears nothing.
        val token = prefs.userToken
        // Signing in while the listener is not attached must leave the stored token unchanged.
        FirebaseAuth.getInstance().signInAnonymously()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(token, prefs.userToken)
        // Once attached, the listener hears the current user; the token must then begin with that
        // user's uid and the user must be marked anonymous.
        FirebaseAuth.getInstance().addAuthStateListener(viewModel.authStateListener)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prefs.isAnonymous)
        assertTrue(prefs.userToken!!.startsWith(FirebaseAuth.getInstance().currentUser!!.uid))
    }

    /**
     * Polls up to 100 times, 50 ms apart (about five seconds), idling the main looper each round
     * so posted values arrive. Returns the first non-null value that done accepts, or throws with
     * the last value seen.
     */
    private fun <T> await(data: LiveData<T>, done: (T) -> Boolean): T {
        var value: T? = null
        data.observeForever { value = it }
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            val current = value
            if (current != null && done(current)) return current
            Thread.sleep(50)
        }
        throw AssertionError("timed out; last value $value")
    }
}

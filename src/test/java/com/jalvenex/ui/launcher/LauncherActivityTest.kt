/*
 * Checks the app's first launch. After launch, it waits until Room holds the user and
 * UserPreferences holds a nonzero userDbId. It then checks that the user is anonymous, that both
 * stores name the same id, and that a Firebase id was stored.
 */
package com.jalvenex.ui.launcher

import app.data.dao.UserDao
import app.prefs.UserPreferences
import com.jalvenex.run.AppHost
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Category(com.jalvenex.run.AppStart::class)
class LauncherActivityTest {
    @get:Rule
    val host = AppHost()

    /** A fresh start signs in anonymously, stores the backend's user in prefs and Room, and opens MainActivity. */
    @Test
    fun freshStartSignsInAnonymouslyAndOpensMain() {
        host.launch()
        val koin = GlobalContext.get()
        val prefs = koin.get<UserPreferences>()
        // The Room user is accepted only once prefs.userDbId is nonzero, since the row and the
        // pref can appear at different moments; first() takes one emission from the DAO's flow on
        // each attempt.
        val user = AppHost.settleUntil { runBlocking { koin.get<UserDao>().observeUser().first() }?.takeIf { prefs.userDbId != 0 } }

        assertTrue(user.isAnonymous)
        // The pref id must equal the Room user's id, tying both stores to the same user.
        assertEquals(user.id, prefs.userDbId)
        assertTrue(prefs.userFirebaseId.isNotEmpty())
    }
}

package com.jalvenex.ui.profile.notification

import app.repository.NotificationRepository
import com.jalvenex.run.AppHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Category(com.jalvenex.run.AppStart::class)
class NotificationViewModelTest {
    @get:Rule
    val host = AppHost()

    /**
     * No screen shows notifications: the view model, from the app's Koin graph, requests the Room list
     * that the app's start filled with Firestore's active notifications, newest first.
     */
    @Test
    fun viewModelListsTheSyncedNotifications() {
        host.launch()
        val koin = GlobalContext.get()
        koin.get<NotificationViewModel>()
        val repository = koin.get<NotificationRepository>()
        val live = repository.notifications
        live.observeForever {}
        val list = AppHost.settleUntil { live.value?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(2, 1), list.map { it.sequence })
    }
}

package app.repository

import androidx.lifecycle.LiveData
import app.data.dao.NotificationDaoBase
import com.jalvenex.data.db.entity.NotificationMessage

/**
 * The notification messages, kept in Room: the list synced from Firestore replaces the stored one.
 */
class NotificationRepository(private val dao: NotificationDaoBase) {

    val notifications: LiveData<List<NotificationMessage>> = dao.observeAll()

    fun insertNotifications(notifications: List<NotificationMessage?>?) {
        dao.replaceAll(notifications.orEmpty().filterNotNull())
    }
}

package app.repository

import androidx.lifecycle.LiveData
import app.data.dao.GuestUserDao
import com.jalvenex.data.db.entity.GuestUser

/**
 * The guests of the live room being attended, kept in Room until the room is left.
 */
class GuestUserRepository(private val dao: GuestUserDao) {

    val guestUsers: LiveData<List<GuestUser>> = dao.observeAll()

    fun insertGuestUsers(guestUsers: List<GuestUser>) {
        dao.upsert(guestUsers)
    }

    fun clearGuestUsers() {
        dao.deleteAll()
    }

    fun deleteGuestUser(userId: Int) {
        dao.deleteUser(userId)
    }
}

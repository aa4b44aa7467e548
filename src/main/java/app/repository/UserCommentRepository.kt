package app.repository

import androidx.lifecycle.LiveData
import app.data.dao.UserCommentDao
import com.jalvenex.data.db.entity.UserComment

/**
 * The comments of the live room being attended, kept in Room until the room is left.
 */
class UserCommentRepository(private val dao: UserCommentDao) {

    val userComments: LiveData<List<UserComment>> = dao.observeAll()

    fun insertUserComment(userComment: UserComment) {
        dao.upsert(userComment)
    }

    fun clearUserComments() {
        dao.deleteAll()
    }
}

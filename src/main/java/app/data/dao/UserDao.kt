package app.data.dao

import com.jalvenex.data.db.entity.User
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's row in `user`; UserDaoImpl is its Room implementation.
 */
abstract class UserDao : EntityDao<User> {
    abstract suspend fun getUser(): User?

    abstract fun observeUser(): Flow<User?>

    abstract fun deleteAll()
}

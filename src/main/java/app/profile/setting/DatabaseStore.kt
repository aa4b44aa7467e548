package app.profile.setting

import app.ui.base.BaseViewModel
import com.jalvenex.data.db.JalvenexDb

/**
 * The settings screen's view model: the signed-in user's lookup and, on logout, the emptying of
 * the local database.
 */
class DatabaseStore(private val db: JalvenexDb) : BaseViewModel() {

    suspend fun clearDatabase() = db.clearAll()
}

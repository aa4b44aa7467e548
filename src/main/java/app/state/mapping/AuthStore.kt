package app.state.mapping

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.repository.UserRepository
import app.ui.base.BaseViewModel
import com.jalvenex.data.db.entity.User
import kotlinx.coroutines.launch
import logging.AppLogger
import resource.Resource

/**
 * The splash screen's session state: signs the user in anonymously, creates the backend user for
 * that sign-in and posts the result.
 */
class AuthStore(private val repository: UserRepository) : BaseViewModel() {

    private val createUser = MutableLiveData<Resource<User?>>()

    fun createUserLiveData(): LiveData<Resource<User?>> = createUser

    /**
     * Anonymous sign-in, then the backend's anonymous user for its uid; a failed sign-in posts an
     * error.
     */
    fun signInAnonymously() {
        auth.signInAnonymously().addOnCompleteListener { task ->
            val uid = if (task.isSuccessful) task.result?.user?.uid else null
            if (!task.isSuccessful || uid == null) {
                AppLogger.error(task.exception, "signInAnonymously:failure")
                createUser.postValue(Resource.error(task.exception?.message, null))
                return@addOnCompleteListener
            }
            launch {
                repository.createAnonymous(uid, true).collect { createUser.postValue(it) }
            }
        }
    }
}

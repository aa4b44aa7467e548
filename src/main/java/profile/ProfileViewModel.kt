/*
 * Keeps one LiveData holding the current Firebase user as it moves through loading, success and
 * error states. On construction the view model posts Loading, then checkCurrentUser either reports
 * the user who is already signed in or starts an anonymous sign-in. The completion listener of
 * that sign-in hands its result to updateUI. updateUI alone posts Success or Error, and it also
 * records each failure with Analytics.
 */
package profile

import reporting.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import com.jalvenex.vo.Resource
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger

class ProfileViewModel : BaseViewModel() {

    /**
     * Written with postValue, so a write from any thread reaches observers on the main thread.
     */
    private val userState = MutableLiveData<Resource<FirebaseUser?>>()



    val userActivityState get() = userState

    init {
        initialSetup()
    }

    private fun initialSetup() {
        viewModelScope.launch {
            // This runs as its own child coroutine, so checkCurrentUser on the next line is called
            // without waiting for Loading to be posted.
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    userState.postValue(Resource.Loading(data = null))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            checkCurrentUser()
        }
    }

    private fun signInAnonymously() {
        auth.signInAnonymously()
            .addOnCompleteListener {
                // On success the user is read again from auth.currentUser rather than taken from
                // the task result.
                if (it.isSuccessful) {
                    // Sign in success, update UI with the signed-in user's information
                    AppLogger.info("UUUUUU: signInAnonymously:success")
                    val user = auth.currentUser
                    updateUI(user)
                } else {
                    // If sign in fails, post the error state.
                    AppLogger.error(it.exception, "UUUUUU: signInAnonymously:failure")
                    updateUI(null, it.exception)
                }
            }
    }

    private fun updateUI(user: FirebaseUser?, exception: Exception? = null) {
        viewModelScope.launch(Dispatchers.Main) {
            if (user != null) {
                try {
                    userState.postValue(Resource.Success(data = user))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // A failed task that carries no exception still ends in an Error state, using a
                // generic exception in its place.
                val ex = exception ?: Exception("Unknown Error")
                userState.postValue(Resource.Error(ex, null))
                Analytics.getInstance().recordException(ex)
            }
        }
    }

    /**
     * This is public so callers can run the check again; when a user already exists, no sign-in
     * request is made.
     */
    fun checkCurrentUser() {
        if (auth.currentUser == null) {
            AppLogger.info("UUUUUU: User does not exists!")
            signInAnonymously()
        } else {
            AppLogger.info("UUUUUU: User exists!")
            updateUI(auth.currentUser)
        }
    }
}

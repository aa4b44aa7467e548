/*
 * Shared ViewModel base that gets its repositories, user DAO, event tracker and preferences from
 * Koin and reads the signed-in user from Firebase. Coroutines launched through it run on the IO
 * dispatcher and are tied to viewModelScope. updateUser flags userUpdated, asks the repository to
 * upgrade the user, and turns a successful body into a user. It keeps the local language
 * preferences when the server returns an empty list, then saves the user in the background.
 */
package app.ui.base

import analytics.tracker.EventTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import reporting.Analytics
import app.data.dao.UserDao
import app.livedata.SessionManager
import app.mapper.DataMappers.toUser
import app.prefs.UserPreferences
import app.repository.PodcastRepository
import app.repository.UserRepository
import com.jalvenex.data.remote.UserPrefResponse
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject
import retrofit2.Response
import kotlin.coroutines.CoroutineContext

open class BaseViewModel : ViewModel(), CoroutineScope {

    val authRepository: PodcastRepository by inject(PodcastRepository::class.java)
    val userRepository: UserRepository by inject(UserRepository::class.java)
    private val userDao: UserDao by inject(UserDao::class.java)
    val eventTracker: EventTracker by inject(EventTracker::class.java)
    val userPreferences: UserPreferences by inject(UserPreferences::class.java)

    val errorMessage = MutableLiveData<String>()
    val userUpdated = MutableLiveData<Boolean>()
    val auth: FirebaseAuth = FirebaseAuth.getInstance()

    val currentUser: FirebaseUser?
        get() = auth.currentUser

    /**
     * Launches through this scope share viewModelScope's job, so they are cancelled when the
     * ViewModel is cleared; they run on Dispatchers.IO.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + Dispatchers.IO

    /**
     * Loads the stored user from the repository on the IO dispatcher and returns whatever it gives
     * back.
     */
    suspend fun getUser() = withContext(Dispatchers.IO) {
        userRepository.loadUser()
    }

    suspend fun updateUser(): Response<UserPrefResponse>? {
        // Launched without waiting, so the flag is set even when the upgrade below fails or
        // throws.
        launch(Dispatchers.Main) {
            userUpdated.value = true
        }
        try {
            val upgradeResponse = userRepository.upgradeUser()

            if (upgradeResponse.isSuccessful) {
                // A successful response with no body is returned at once and nothing is saved.
                val user = upgradeResponse.body()?.let {
                    toUser(
                        it, SessionManager.sessionToken,
                        false
                    )
                } ?: return upgradeResponse


                // An empty server-side list keeps the locally stored language preferences
                if (user.languagePreferences == "[]") {
                    // Throws if no user is stored locally; the outer catch then reports the error
                    // and returns null.
                    val localUser = userRepository.loadUser()!!
                    user.languagePreferences = localUser.languagePreferences
                }

                // The save runs detached, so the response can return before saving ends, and save
                // errors are only printed.
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        userRepository.saveUser(user)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                return upgradeResponse

            } else {

                return upgradeResponse

            }
        } catch (e: Exception) {
            // Exceptions from the upgrade or mapping are reported and give null, while an
            // unsuccessful response is returned as it is.
            Analytics.getInstance().recordException(e)
            return null
        }
    }




}

/*
 * Copies two Firestore queries, active languages and active notifications, into local
 * repositories, and keeps the stored auth token and guest flag current. Construction starts both
 * fetches. Each success callback turns its snapshot into entities and starts an IO coroutine that
 * inserts them; failures are only logged. The exposed auth listener asks for a fresh ID token on
 * auth changes, and its completion callback writes the token and the anonymous flag into the user
 * preferences.
 */
package app.main

import androidx.lifecycle.viewModelScope
import reporting.Analytics
import app.livedata.TimeUtils
import app.repository.LanguageRepository
import app.repository.NotificationRepository
import app.repository.PodcastRepository
import app.ui.base.BaseViewModel
import com.jalvenex.data.db.Language
import com.jalvenex.data.db.entity.NotificationMessage
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class MainViewModel(
    private val firestore: FirebaseFirestore,
    private val languageRepository: LanguageRepository,
    private val notificationRepository: NotificationRepository
) : BaseViewModel() {
    /**
     * The listener acts only once its owner registers it with FirebaseAuth, and the private setter
     * stops other code from replacing it.
     */
    var authStateListener: FirebaseAuth.AuthStateListener = AuthStateListener()
        private set

    /**
     * Both fetches run independently, so a failure or an empty result in one does not affect the
     * other.
     */
    init {
        fetchLanguages()
        fetchNotifications()
    }


    /** The repository that MainActivity posts its app-launch analytics event through. */
    fun apiService(): PodcastRepository = authRepository

    private fun fetchLanguages() {
        val languageRef = firestore.collection("lang_pr")
        // An equality filter on isActive combined with ordering by sequence needs a Firestore
        // composite index; without one the query fails, only the failure listener runs and nothing
        // is saved.
        languageRef.whereEqualTo("isActive", true).orderBy("sequence", Query.Direction.ASCENDING).get()
            .addOnSuccessListener { snapshot: QuerySnapshot? ->
                if (snapshot != null && !snapshot.isEmpty) {
                    // A null or empty snapshot never reaches insertLanguages; mapping errors from
                    // toObjects are caught and logged here rather than escaping the success
                    // callback.
                    try {
                        val languages = snapshot.toObjects(
                            Language::class.java
                        )
                        TimeUtils.instance.reset(languages.size)
                        saveLanguages(languages)
                    } catch (ex: Exception) {
                        Timber.e(
                            ex,
                            "Unable to parse and save languages from firestore"
                        )
                    }
                }
            }.addOnFailureListener(LanguageFailureListener)
    }

    private fun fetchNotifications() {
        val languageRef = firestore.collection("settings_pr")
        // Notifications live under settings_pr/settings/notifications and are ordered by sequence
        // descending, the opposite of languages.
        languageRef.document("settings").collection("notifications").whereEqualTo(
            "isActive",
            true
        ).orderBy("sequence", Query.Direction.DESCENDING).get().addOnSuccessListener(
            { snapshot: QuerySnapshot? ->
                if (snapshot != null && !snapshot.isEmpty) {
                    try {
                        val languages = snapshot.toObjects(
                            NotificationMessage::class.java
                        )
                        saveNotifications(languages)
                    } catch (ex: Exception) {
                        Analytics.getInstance().log("Unable to parse and save notifications from firestore----$ex")
                        Timber.e(
                            ex,
                            "Unable to parse and save notifications from firestore"
                        )
                    }
                }
            }).addOnFailureListener(NotificationFailureListener)
    }

    /**
     * This stateless singleton serves every language query and only logs, with no retry.
     */
    private object LanguageFailureListener : OnFailureListener {
        override fun onFailure(exception: Exception) {
            Timber.w(exception, "fire: QQ: Error getting documents: ")
        }
    }

    private object NotificationFailureListener : OnFailureListener {
        override fun onFailure(exception: Exception) {
            Timber.w(exception, "fire: QQ: Error getting notifications documents: ")
        }
    }


    private fun saveLanguages(languages: List<Language?>?) {
        // Task success listeners run on the main thread by default, so the database insert moves
        // to the IO dispatcher. The job belongs to viewModelScope and is cancelled when the view
        // model is cleared; insert exceptions are printed, not rethrown.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                languageRepository.insertLanguages(languages)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun saveNotifications(languages: List<NotificationMessage?>?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                notificationRepository.insertNotifications(languages)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // On every auth state change, force-refreshes the ID token and stores it together with the guest flag.
    private inner class AuthStateListener : FirebaseAuth.AuthStateListener {
        override fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
            firebaseAuth.getAccessToken(true)
                .addOnCompleteListener(TokenCompleteListener(firebaseAuth))
        }
    }

    private inner class TokenCompleteListener(private val auth: FirebaseAuth) :
        OnCompleteListener<GetTokenResult> {
        override fun onComplete(task: Task<GetTokenResult>) {
            // On failure neither the token nor the guest flag changes, so the preferences keep
            // their earlier values.
            if (task.isSuccessful) {
                val user = auth.currentUser
                if (user != null) {
                    Timber.d("isGuest : " + user.isAnonymous)
                    // The guest flag is written only when a user is signed in; with no current
                    // user it keeps its last value, while the token below is still overwritten.
                    userPreferences.isAnonymous = user.isAnonymous
                }
                Timber.d("User token refreshed")
                // A successful result that carries no token stores null.
                userPreferences.userToken = task.result?.token
            } else {
                Timber.w(task.exception, "UUUUUU: getToken:failure")
            }
        }
    }
}

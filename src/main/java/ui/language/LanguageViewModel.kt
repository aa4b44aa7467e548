/*
 * Exposes the language list from the language repository and saves the current user's chosen
 * language ids as a preference. updateUserPref runs in viewModelScope and collects the
 * repository's flow for that user. It copies each loading, success or error state into the private
 * results LiveData, which observers read through result. If there is no current user, nothing is
 * sent and result is left unchanged.
 */
package ui.language

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import reporting.Analytics
import resource.Resource as Resource2
import com.jalvenex.data.db.entity.User as User2
import app.repository.LanguageRepository
import app.repository.UserRepository
import app.ui.base.BaseViewModel
import com.jalvenex.data.db.Language
import kotlinx.coroutines.launch

class LanguageViewModel(
    private val userRepo: UserRepository,
    private val languageRepo: LanguageRepository
) : BaseViewModel() {

    /**
     * Only this class writes to it, and result exposes it read-only.
     */
    private val results = MutableLiveData<Resource2<User2>>()
    val result: LiveData<Resource2<User2>>
        get() = results

    var languages: LiveData<List<Language>> = languageRepo.getLanguages()
        private set

    fun updateUserPref(pref: Int, ids: ArrayList<String>) {
        viewModelScope.launch {
            try {
                currentUser?.also { user ->
                    val langNames = ids.joinToString(", ")
                    val fields = HashMap<String, String>()
                    fields["app_language_names"] = langNames

                    // The pref value is passed through as given, and the joined names travel in
                    // the fields map.
                    userRepo.updateUserPref(
                        user.uid,
                        user.isAnonymous,
                        pref,
                        fields
                    ).collect { resource ->
                        when (resource.status) {
                            Resource2.Status.LOADING -> {
                                results.value = Resource2.loading(null)
                            }
                            Resource2.Status.SUCCESS -> {
                                results.value = Resource2.success(resource.data)
                            }
                            // Besides posting the error to observers, the message is also sent to
                            // analytics.
                            Resource2.Status.ERROR -> {
                                results.value = Resource2.error(resource.message!!, null)
                                Analytics.instance().logError(resource.message)
                            }
                        }
                    }

                }
            } catch (e: Exception) {
                // Failures are printed and posted to result as an error.
                e.printStackTrace()
                // Uses the exception's string form when it has no message, so observers always get
                // some error text.
                results.value = Resource2.error(e.message ?: e.toString(), null)
            }
        }
    }
}

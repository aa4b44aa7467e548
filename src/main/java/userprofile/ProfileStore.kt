package userprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.UserRepository
import com.jalvenex.data.db.entity.User
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import resource.Resource
import app.ui.base.BaseViewModel
import java.io.File

/**
 * The edit-profile screen's view model: sends the edited profile fields, and a new photo when one
 * was picked, for the signed-in user and posts the stored user that comes back.
 */
class ProfileStore(private val repository: UserRepository) : BaseViewModel() {

    private val saveResult = MutableLiveData<Resource<User?>>()

    val saved: LiveData<Resource<User?>> get() = saveResult

    /**
     * [fields] are keyed by the server's field names (first_name, last_name, ...). With an [image]
     * they go as multipart parts beside it; without one, as a JSON body.
     */
    fun save(fields: HashMap<String, String>, image: File?) {
        saveResult.value = Resource.loading()
        val parts = HashMap<String, RequestBody>()
        fields.forEach { (key, value) -> parts[key] = value.toRequestBody("text/plain".toMediaType()) }
        val prefs = userPreferences
        viewModelScope.launch {
            val result = repository.updateUserDataWithImage(
                prefs.userFirebaseId, prefs.isAnonymous, prefs.userDbId, image, fields, parts
            ).first { it.status != Resource.Status.LOADING }
            saveResult.postValue(result)
        }
    }
}

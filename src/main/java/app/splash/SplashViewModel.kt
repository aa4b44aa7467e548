/*
 * Drives a splash screen's sign-in state. When the model is built, it posts a loading Resource to
 * result from a background coroutine. Setting the query string switches it into a call on
 * authRepository.createAnonymousUser, after userUpdated is set to true. A null query maps to empty
 * LiveData.
 */
package app.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.livedata.SingleValueLiveData
import app.ui.base.BaseViewModel
import com.jalvenex.vo.Resource
import com.google.firebase.auth.AuthResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashViewModel : BaseViewModel() {

    val result = MutableLiveData<Resource<AuthResult>>()
    private val query = MutableLiveData<String>()

    init {
        initialSetup()
        query.switchMap { input ->
            if (input != null) {
                userUpdated.value = true
                authRepository.createAnonymousUser(input)
            } else {
                return@switchMap SingleValueLiveData.empty()
            }
        }
    }

    private fun initialSetup() {
        viewModelScope.launch {
            // Publish the loading state from a background dispatcher
            viewModelScope.launch(Dispatchers.Default) {
                try {
                    val x = Resource.Loading<AuthResult>(null)
                    // postValue is used because this runs on Dispatchers.Default, not the main
                    // thread, where setValue would throw.
                    result.postValue(x);
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }
}

package app.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.livedata.SingleValueLiveData
import app.ui.base.BaseViewModel
import com.jalvenex.vo.Resource
import com.google.firebase.auth.o_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashViewModel : BaseViewModel() {

    val result = MutableLiveData<Resource<o_2>>()
    private val query = MutableLiveData<String>()

    init {
        initialSetup()
        Transformations.switchMap(query) { input ->
            if (input != null) {
                userUpdated.value = true
                authRepository.load(input)
            } else {
                // A null query maps to an empty source, and load is never called.
                return@switchMap SingleValueLiveData.Empty.get()
            }
        }
    }

    private fun initialSetup() {
        viewModelScope.launch {
            // Publish the loading state from a background dispatcher
            viewModelScope.launch(Dispatchers.Default) {
                try {
                    // Loading carries no data yet, so observers see only the state.
                    val x = Resource.Loading<o_2>(null)
                    // postValue is needed because this runs on Dispatchers.Default, and setValue
                    // off the main thread throws.
                    result.postValue(x);
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }
}

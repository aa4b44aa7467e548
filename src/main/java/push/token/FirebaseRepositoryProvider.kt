/*
 * Lazily builds one FirebaseRepository, backed by a LocalRepository made from the given context
 * and the SDK config, and returns that same instance to every later caller.
 */
package push.token

import android.content.Context
import com.moengage.core.SdkConfig
import com.moengage.firebase.repository.FirebaseRepository
import com.moengage.firebase.repository.LocalRepository

object FirebaseRepositoryProvider {

    private val lock = Any()

    private var repository: FirebaseRepository? = null

    fun getRepository(context: Context): FirebaseRepository {
        // The lock makes the null check and the assignment one step, so two first calls cannot
        // build two repositories.
        synchronized(lock) {
            return repository ?: kotlin.run {
                val repository = FirebaseRepository(LocalRepository(context, SdkConfig.getConfig()))
                repository
            }.also { repository = it }
        }
    }
}

package ui.language

import app.repository.LanguageRepository
import app.repository.UserRepository
import org.koin.java.KoinJavaComponent
import resource.Resource
import com.jalvenex.ui.BrowseBackend
import com.jalvenex.ui.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LanguageViewModelTest {
    @get:Rule val backend = BrowseBackend()

    @Test
    fun savingLanguagesUpdatesTheBackendAndTheStoredUser() {
        val user = backend.signIn()
        val viewModel = LanguageViewModel(KoinJavaComponent.get(UserRepository::class.java), LanguageRepository(backend.db.languageDao()))
        viewModel.updateUserPref(user.id, arrayListOf("hi"))
        val saved = viewModel.result.await { it.status == Resource.Status.SUCCESS && it.data?.userLangList?.map { l -> l.name } == listOf("hi") }
        assertEquals(user.id, saved.data!!.id)
    }
}

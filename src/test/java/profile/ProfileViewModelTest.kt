/*
 * Builds a ProfileViewModel with the BrowseBackend rule in place and waits for userActivityState
 * to reach Success. It expects that state to carry FirebaseAuth's current user, signed in
 * anonymously.
 */
package profile

import com.google.firebase.auth.FirebaseAuth
import com.jalvenex.vo.Resource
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
class ProfileViewModelTest {
    @get:Rule val backend = BrowseBackend()

    @Test
    fun profileSignsInAGuestAndShowsTheUser() {
        val state = ProfileViewModel().userActivityState.await { it is Resource.Success } as Resource.Success
        assertEquals(FirebaseAuth.getInstance().currentUser, state.data)
        assertTrue(state.data!!.isAnonymous)
    }
}

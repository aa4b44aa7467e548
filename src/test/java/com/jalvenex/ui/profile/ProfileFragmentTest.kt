/*
 * Checks the profile tab for a guest and then for a signed-in user. The guest must see
 * userNotExistsContainer. signInFromProfile then signs in by OTP and returns the profile, whose
 * edit label opens EditProfileFragment. Saving a first and last name must show Asha Rao on the
 * profile and store Asha as the first name of the user loaded from UserRepository.
 */
package com.jalvenex.ui.profile

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.repository.UserRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalvenex.R
import com.jalvenex.run.AppHost
import com.jalvenex.run.AppHost.Companion.shown
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Category(com.jalvenex.run.AppStart::class)
class ProfileFragmentTest {
    @get:Rule
    val host = AppHost()

    /** A guest gets the login prompt; signed in by OTP they get their header, and a new name reaches the backend. */
    @Test
    fun guestSignsInAndRenamesThemselves() {
        val main = host.launch()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_graph_profile
        val guest = AppHost.settleUntil { main.shown<ProfileFragment>() }
        assertEquals(View.VISIBLE, guest.requireView().findViewById<View>(R.id.userNotExistsContainer).visibility)

        // signInFromProfile selects the profile tab again itself and waits until
        // userExistsContainer is visible, so the fragment it returns already shows the signed-in
        // header.
        main.signInFromProfile().requireView().findViewById<View>(R.id.lbl_edit_profile).performClick()
        val edit = AppHost.settleUntil { main.shown<EditProfileFragment>() }
        edit.requireView().findViewById<EditText>(R.id.edt_fname).setText("Asha")
        edit.requireView().findViewById<EditText>(R.id.edt_lname).setText("Rao")
        edit.requireView().findViewById<View>(R.id.btn_save).performClick()

        // The wait keys on the label containing Asha, since it can still show the old name at
        // first; the full text must then be both names joined by one space.
        val name = AppHost.settleUntil { main.shown<ProfileFragment>()?.view?.findViewById<TextView>(R.id.lbl_name)?.text?.toString()?.takeIf { "Asha" in it } }
        assertEquals("Asha Rao", name)
        // loadUser is run with runBlocking on the test thread, and the non-null assertion fails
        // the test if no user is stored.
        assertEquals("Asha", runBlocking { KoinJavaComponent.get<UserRepository>(UserRepository::class.java).loadUser()!!.firstName })
    }
}

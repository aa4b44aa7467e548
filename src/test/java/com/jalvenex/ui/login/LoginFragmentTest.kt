/*
 * Walks a guest through phone sign-in. The path runs from launch to the profile tab and the login
 * button, then tries a too-short number that must end the request. A ten-digit number follows, and
 * the OTP sent for it is read from PhoneAuthProvider.lastCodeSentTo and typed into the OtpView.
 * Success is judged only through UserPreferences: userDbId, captured right after launch, must
 * change, and isAnonymous must turn false.
 */
package com.jalvenex.ui.login

import android.widget.EditText
import app.prefs.UserPreferences
import com.google.firebase.auth.PhoneAuthProvider
import com.jalvenex.R
import com.jalvenex.run.AppHost
import com.jalvenex.run.AppHost.Companion.shown
import com.jalvenex.ui.login.phone.otpview.OtpView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Category(com.jalvenex.run.AppStart::class)
class LoginFragmentTest {
    @get:Rule
    val host = AppHost()

    /** From the profile tab a guest asks for an OTP, types the code sent and ends signed in as a phone user. */
    @Test
    fun guestSignsInWithTheOtpSentToTheirPhone() {
        val main = host.launch()
        val prefs = KoinJavaComponent.get<UserPreferences>(UserPreferences::class.java)
        // Captured before sign-in so the later wait can spot the switch to a new user id.
        val guestId = prefs.userDbId
        main.findViewById<android.view.View>(R.id.nav_graph_profile).performClick()
        // Lets the tab switch complete before btn_login is looked up in the activity.
        AppHost.settle()
        main.findViewById<android.view.View>(R.id.btn_login).performClick()
        val login = AppHost.settleUntil { main.shown<LoginFragment>() }
        // A number the phone sign-in refuses (too short) ends the request: the progress goes away.
        login.requireView().findViewById<EditText>(R.id.lbl_mobile_number).setText("123")
        login.requireView().findViewById<android.view.View>(R.id.lbl_request_otp).performClick()
        AppHost.settle()
        // The activity's progress bar must be INVISIBLE, not GONE, once the refused request ends.
        assertEquals(android.view.View.INVISIBLE, main.findViewById<android.view.View>(R.id.progressBar).visibility)
        login.requireView().findViewById<EditText>(R.id.lbl_mobile_number).setText("9876543210")
        login.requireView().findViewById<android.view.View>(R.id.lbl_request_otp).performClick()

        val otp = AppHost.settleUntil { main.shown<ValidateOtpFragment>() }
        // The number was typed as ten digits, yet the code is looked up under +919876543210, so
        // the sign-in flow is expected to send it with the +91 prefix.
        val code = AppHost.settleUntil { PhoneAuthProvider.lastCodeSentTo("+919876543210") }
        otp.requireView().findViewById<OtpView>(R.id.container_otp).setText(code)
        otp.requireView().findViewById<android.view.View>(R.id.lbl_submit_otp).performClick()

        // The wait ends only when userDbId differs from the guest's id, meaning another user has
        // been stored.
        AppHost.settleUntil { prefs.takeIf { it.userDbId != guestId } }
        assertFalse(prefs.isAnonymous)
        assertNotEquals(guestId, prefs.userDbId)
    }
}

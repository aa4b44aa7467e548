/*
 * Holds shared steps for the profile tests, written as extensions on MainActivity and
 * ProfileFragment. signInFromProfile repeats the phone sign-in path from the profile tab and waits
 * for the signed-in profile. openTab turns the profile's ViewPager2 and forces layout until the
 * chosen page's fragment can be found.
 */
package com.jalvenex.ui.profile

import android.view.View
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.PhoneAuthProvider
import com.jalvenex.R
import com.jalvenex.run.AppHost
import com.jalvenex.run.AppHost.Companion.shown
import com.jalvenex.ui.login.LoginFragment
import com.jalvenex.ui.login.ValidateOtpFragment
import com.jalvenex.ui.login.phone.otpview.OtpView
import com.jalvenex.ui.main.MainActivity

/** A guest opens the profile tab and signs in with the OTP sent to their phone; returns the profile shown after. */
fun MainActivity.signInFromProfile(): ProfileFragment {
    findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_graph_profile
    AppHost.settleUntil { shown<ProfileFragment>() }.requireView().findViewById<View>(R.id.btn_login).performClick()
    val login = AppHost.settleUntil { shown<LoginFragment>() }
    login.requireView().findViewById<EditText>(R.id.lbl_mobile_number).setText("9876543210")
    login.requireView().findViewById<View>(R.id.lbl_request_otp).performClick()
    val otp = AppHost.settleUntil { shown<ValidateOtpFragment>() }
    // The code is looked up under +91 followed by the typed ten digits, and read through
    // settleUntil because it may not be there yet when the OTP screen appears.
    otp.requireView().findViewById<OtpView>(R.id.container_otp).setText(AppHost.settleUntil { PhoneAuthProvider.lastCodeSentTo("+919876543210") })
    otp.requireView().findViewById<View>(R.id.lbl_submit_otp).performClick()
    // A ProfileFragment can be shown before sign-in finishes, so only one whose
    // userExistsContainer is visible is returned.
    return AppHost.settleUntil { shown<ProfileFragment>()?.takeIf { it.requireView().findViewById<View>(R.id.userExistsContainer).visibility == View.VISIBLE } }
}

/** Turns the profile's pager to [page] (laid out by hand: Robolectric does not) and returns the page's view. */
fun ProfileFragment.openTab(page: Int): View {
    val pager = requireView().findViewById<ViewPager2>(R.id.viewPager2)
    // Passing false skips the smooth scroll, so the page is set at once.
    pager.setCurrentItem(page, false)
    val root = requireActivity().window.decorView
    // Three rounds of full-screen measure and layout at 1080 by 1920, each followed by settle(2),
    // bring the chosen page's fragment into being before it is looked up.
    repeat(3) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        AppHost.settle(2)
    }
    // The page's fragment is found by the tag f plus the page index (f1 for page 1); the non-null
    // assertion fails if the pager has not created it.
    return childFragmentManager.findFragmentByTag("f$page")!!.requireView()
}

/*
 * Walks OtpViewModel through phone sign-in with Firebase phone auth. The number is set, a code is
 * sent, typing advances the steps, sign-in is tried with a wrong code and then the right one, and
 * the resend countdown runs to its end. The verification id and token reach the view model through
 * the onCodeSent callback. Each state change is read after idling the main looper, and the clock
 * is advanced with idleFor, so the thirty-second countdown takes no real time.
 */
package app.otp

import android.os.Looper
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OtpViewModelTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun codeIsSentThenVerifiedAndResendWaitsThirtySeconds() {
        val vm = OtpViewModel()
        val auth = FirebaseAuth.getInstance()
        // These two values feed fullPhoneNumber; the code is later read back for "+91 9876543210".
        vm.setCountryCode("+91")
        vm.setPhoneNumber("9876543210")
        shadowOf(Looper.getMainLooper()).idle()
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(auth).setPhoneNumber(vm.fullPhoneNumber)
            .setTimeout(5L, TimeUnit.SECONDS).setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                override fun onVerificationCompleted(credential: PhoneAuthCredential) {}
                // A failed verification throws, which fails the test.
                override fun onVerificationFailed(e: FirebaseException) = throw e
                override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
                    vm.setVerificationId(verificationId)
                    vm.setVerificationToken(token)
                }
            }).build())
        // With the code sent, these three calls are expected to leave step 3 showing a 30-second
        // countdown with resend hidden.
        vm.startVerification()
        vm.handleResend(true)
        vm.startResendTimer()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, vm.step.value)
        assertEquals("Resend OTP in 00:30", vm.resendText.value)
        assertEquals(false, vm.resendVisible.value)

        // A partly typed code keeps submit from moving on; the full code advances to step 2.
        vm.otpListener.onOtpIncomplete()
        // With the code still incomplete, updateResendState leaves resend disabled.
        vm.updateResendState()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, vm.resendDisabled.value)
        val code = PhoneAuthProvider.lastCodeSentTo("+91 9876543210")!!
        vm.otpListener.onOtpComplete(code)
        vm.updateResendState()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, vm.step.value)
        assertEquals(true, vm.codeSent.value)

        // Picks a code that surely differs from the real one: 000000, or 111111 if 000000 is the
        // real code.
        val wrong = auth.signInWithCredential(PhoneAuthProvider.getCredential(vm.verificationId.value!!, "000000".takeIf { it != code } ?: "111111"))
        assertFalse(wrong.isSuccessful)
        // vm.otp is expected to hold the code given to onOtpComplete, so this sign-in uses the
        // real code and must succeed with a non-anonymous user.
        val result = auth.signInWithCredential(PhoneAuthProvider.getCredential(vm.verificationId.value!!, vm.otp))
        assertTrue(result.isSuccessful)
        assertFalse(auth.currentUser!!.isAnonymous)
        vm.onVerifyResult(true)

        // With the timer stopped on success, a new countdown runs its thirty seconds to the resend label.
        vm.startResendTimer()
        // 31 seconds is one past the 30-second countdown, so the label must have switched to the
        // plain resend text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals("Resend OTP", vm.resendText.value)
        assertEquals(true, vm.resendVisible.value)
    }
}

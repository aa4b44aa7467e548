// Stand-in for Firebase Auth's phone-number sign-in (a sign-in service, not served here): a
// verification "sends" a fresh six-digit code, kept in this process's inbox and logged as the text
// message (Logcat tag "SMS"; no SMS is sent), and hands the caller a verification id and a resend
// token; a credential signs in only with the code sent for its verification id.
package com.google.firebase.auth

import android.app.Activity
import android.util.Log
import com.google.firebase.FirebaseException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class PhoneAuthProvider private constructor() {

    class ForceResendingToken internal constructor(internal val phoneNumber: String)

    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(e: FirebaseException)
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
    }

    companion object {
        /** Sent codes by verification id, and the phone number each was sent to. */
        internal val codes = ConcurrentHashMap<String, Pair<String, String>>()

        /** The code last sent to [phoneNumber], as the phone's SMS inbox would show it. */
        @JvmStatic
        fun lastCodeSentTo(phoneNumber: String): String? =
            codes.values.lastOrNull { it.first == phoneNumber }?.second

        @JvmStatic
        fun verifyPhoneNumber(options: PhoneAuthOptions) {
            val phone = options.phoneNumber
            val callbacks = options.callbacks ?: return
            if (phone.isNullOrBlank() || !phone.matches(Regex("\\+?[0-9 ]{6,}"))) {
                callbacks.onVerificationFailed(FirebaseException("The format of the phone number provided is incorrect."))
                return
            }
            val verificationId = UUID.randomUUID().toString()
            val code = "%06d".format(Random.nextInt(1_000_000))
            codes[verificationId] = phone to code
            Log.i("SMS", "to $phone: $code is your verification code.")
            callbacks.onCodeSent(verificationId, ForceResendingToken(phone))
        }

        @JvmStatic
        fun getCredential(verificationId: String, smsCode: String) = PhoneAuthCredential(verificationId, smsCode)
    }
}

class PhoneAuthOptions private constructor(
    val auth: FirebaseAuth,
    val phoneNumber: String?,
    val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks?
) {
    class Builder internal constructor(private val auth: FirebaseAuth) {
        private var phoneNumber: String? = null
        private var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null

        fun setPhoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }
        fun setTimeout(timeout: Long, unit: TimeUnit) = this
        fun setActivity(activity: Activity) = this
        fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks) = apply { this.callbacks = callbacks }
        fun setForceResendingToken(token: PhoneAuthProvider.ForceResendingToken) = apply { phoneNumber = phoneNumber ?: token.phoneNumber }
        fun build() = PhoneAuthOptions(auth, phoneNumber, callbacks)
    }

    companion object {
        @JvmStatic
        fun newBuilder(auth: FirebaseAuth) = Builder(auth)
    }
}

open class AuthCredential

class PhoneAuthCredential internal constructor(val verificationId: String, val smsCode: String) : AuthCredential()

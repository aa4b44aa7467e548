// Stand-in for Firebase Auth (a sign-in service, not served here): one local auth state per
// process. Anonymous sign-in creates a user with a fresh uid; ID tokens are fresh random strings
// issued for the signed-in user; listeners hear of each sign-in and sign-out, and once on
// registration, as Firebase does. A phone credential signs in the user of its number (PhoneAuthProvider).
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import com.google.firebase.internal.api.FirebaseNoSignedInUserException
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAuth private constructor() {
    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    private val listeners = CopyOnWriteArrayList<AuthStateListener>()

    var currentUser: FirebaseUser? = null
        private set

    fun signInAnonymously(): Task<AuthResult> {
        val user = FirebaseUser(UUID.randomUUID().toString().replace("-", "").take(28), true)
        currentUser = user
        notifyListeners()
        return Tasks.forResult(AuthResult(user))
    }

    private val phoneUids = HashMap<String, String>()

    /** Signs in the user of the phone number whose sent code [credential] carries; a wrong code or another provider's credential fails. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        if (credential !is PhoneAuthCredential) {
            return Tasks.forException(FirebaseException("This sign-in provider is not enabled."))
        }
        val sent = (credential as? PhoneAuthCredential)?.let { PhoneAuthProvider.codes[it.verificationId] }
        if (sent == null || sent.second != (credential as PhoneAuthCredential).smsCode) {
            return Tasks.forException(FirebaseException("The sms verification code used to create the phone auth credential is invalid."))
        }
        val uid = phoneUids.getOrPut(sent.first) { UUID.randomUUID().toString().replace("-", "").take(28) }
        val user = FirebaseUser(uid, false, sent.first)
        currentUser = user
        notifyListeners()
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
        notifyListeners()
    }

    fun getAccessToken(forceRefresh: Boolean): Task<GetTokenResult> {
        val user = currentUser
            ?: return Tasks.forException(FirebaseNoSignedInUserException("Please sign in before trying to get a token."))
        return Tasks.forResult(GetTokenResult(user.uid + "." + UUID.randomUUID()))
    }

    fun addAuthStateListener(listener: AuthStateListener) {
        listeners += listener
        listener.onAuthStateChanged(this)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners -= listener
    }

    private fun notifyListeners() = listeners.forEach { it.onAuthStateChanged(this) }

    companion object {
        private val shared by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}

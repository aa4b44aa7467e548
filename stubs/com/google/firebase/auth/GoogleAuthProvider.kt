// Stand-in for Firebase Auth's Google provider (a sign-in service, not served here): wraps a Google
// ID token in a credential. The Firebase Auth stand-in signs in by phone only, so signing in with
// this credential fails.
package com.google.firebase.auth

class GoogleAuthProvider private constructor() {
    companion object {
        @JvmStatic
        fun getCredential(idToken: String?, accessToken: String?): AuthCredential = GoogleAuthCredential(idToken, accessToken)
    }
}

class GoogleAuthCredential internal constructor(val idToken: String?, val accessToken: String?) : AuthCredential()

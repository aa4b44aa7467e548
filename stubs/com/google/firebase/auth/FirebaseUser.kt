// Stand-in for Firebase Auth's FirebaseUser (Firebase Auth is not served here). Its provider data
// starts with the "firebase" entry, then one entry a sign-in provider, as Firebase lists them.
package com.google.firebase.auth

import android.net.Uri

class FirebaseUser(val uid: String, val isAnonymous: Boolean, val phoneNumber: String? = null) {
    val displayName: String? = null
    val providerId: String = "firebase"
    val photoUrl: Uri? = null
    val providerData: List<UserInfo> =
        listOf(UserInfo("firebase", phoneNumber)) + (phoneNumber?.let { listOf(UserInfo("phone", it)) } ?: emptyList())
}

class UserInfo(val providerId: String, val phoneNumber: String?) {
    val email: String? = null
    val photoUrl: Uri? = null
}

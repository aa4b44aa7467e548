// Stand-in for Firebase Auth's FirebaseUser (Firebase Auth is not served here).
package com.google.firebase.auth

class FirebaseUser(val uid: String, val isAnonymous: Boolean, val phoneNumber: String? = null)

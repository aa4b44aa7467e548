// Stand-in for Firebase Auth's AuthResult (Firebase Auth is not served here).
package com.google.firebase.auth

class AuthResult(val user: FirebaseUser?)

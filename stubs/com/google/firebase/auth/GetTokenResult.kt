// Stand-in for Firebase Auth's GetTokenResult (Firebase Auth is not served here).
package com.google.firebase.auth

class GetTokenResult(val token: String?)

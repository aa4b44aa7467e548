// Stand-in for Google Play services' One Tap SignInCredential (a sign-in service, not served here).
package com.google.android.gms.auth.api.identity

class SignInCredential(val id: String, val googleIdToken: String?)

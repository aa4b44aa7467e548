// Stand-in for Google Play services' Identity API entry point (One Tap sign-in; a sign-in service,
// not served here): hands out the sign-in client for an activity.
package com.google.android.gms.auth.api.identity

import android.app.Activity

object Identity {
    @JvmStatic
    fun getSignInClient(activity: Activity): SignInClient = SignInClient()
}

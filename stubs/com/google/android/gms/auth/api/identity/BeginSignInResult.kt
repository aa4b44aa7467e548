// Stand-in for Google Play services' One Tap BeginSignInResult (a sign-in service, not served
// here): the pending intent that shows the account chooser.
package com.google.android.gms.auth.api.identity

import android.app.PendingIntent

class BeginSignInResult(val pendingIntent: PendingIntent)

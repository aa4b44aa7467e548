// Stand-in for Google Play services' One Tap SignInClient (a sign-in service, not served here).
// This machine has no Google account, so no One Tap sign-in can begin: beginSignIn fails, and a
// result intent never carries a credential (the dialog counts as closed).
package com.google.android.gms.auth.api.identity

import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class SignInClient internal constructor() {

    fun beginSignIn(request: BeginSignInRequest): Task<BeginSignInResult> =
        Tasks.forException(ApiException(Status(CommonStatusCodes.SIGN_IN_REQUIRED, "No Google account on this device.")))

    @Throws(ApiException::class)
    fun getSignInCredentialFromIntent(data: Intent?): SignInCredential =
        throw ApiException(Status(CommonStatusCodes.CANCELED, "The sign-in dialog was closed."))
}

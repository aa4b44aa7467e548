// Stand-in for FirebaseUI Auth (a sign-in service, not served here): sign-out goes through the
// Firebase Auth stand-in; an IdpResponse is read back from the result intent a sign-in flow returns.
package com.firebase.ui.auth

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth

class AuthUI private constructor() {
    fun signOut(context: Context): Task<Void?> {
        FirebaseAuth.getInstance().signOut()
        return Tasks.forResult(null)
    }

    companion object {
        private val shared by lazy { AuthUI() }

        @JvmStatic
        fun getInstance(): AuthUI = shared
    }
}

object ErrorCodes {
    const val UNKNOWN_ERROR = 0
    const val ANONYMOUS_UPGRADE_MERGE_CONFLICT = 5
}

class FirebaseUiException(val errorCode: Int, message: String? = null, cause: Throwable? = null) :
    Exception(message, cause)

class IdpResponse(val error: FirebaseUiException?, val credentialForLinking: AuthCredential?) {
    companion object {
        const val EXTRA_ERROR = "extra_idp_error"

        /** The response a sign-in flow put in [resultIntent]; null when the flow was left with back. */
        @JvmStatic
        fun fromResultIntent(resultIntent: Intent?): IdpResponse? {
            if (resultIntent == null) return null
            val code = resultIntent.getIntExtra(EXTRA_ERROR, -1)
            return IdpResponse(if (code < 0) null else FirebaseUiException(code), null)
        }
    }
}

// Stand-in for Firebase's FirebaseNoSignedInUserException (Firebase is not served here): a token
// was asked for while no user is signed in.
package com.google.firebase.internal.api

import com.google.firebase.FirebaseException

class FirebaseNoSignedInUserException(message: String) : FirebaseException(message)

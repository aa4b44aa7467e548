// Stand-in for Firebase's base FirebaseException (Firebase is not served here).
package com.google.firebase

open class FirebaseException(message: String) : Exception(message)

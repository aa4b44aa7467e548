package app.livedata

/**
 * The signed-in session: the Firebase uid of the current user and whether that user is anonymous.
 */
object SessionManager {
    var isEnabled: Boolean = false
    var sessionToken: String? = null
}

/*
 * Builds one analytics event and stamps the same shared fields into its three payloads: a Bundle,
 * an EventParams object and a string-keyed map. The caller supplies the name, the Bundle and the
 * EventParams. The map defaults to a new empty one for each instance. At construction, the init
 * block writes origin, user id, anonymity, timestamp, platform, version and build fields into each
 * payload in turn. EventTracker can then pass each payload to a different SDK as is.
 */
package analytics.tracker

import android.os.Bundle
import app.livedata.TimeUtils
import app.prefs.UserPreferences
import com.google.firebase.auth.FirebaseAuth
import org.koin.java.KoinJavaComponent
import params.EventParams

class AnalyticsEvent(
    val name: String, val bundle: Bundle, val properties: EventParams,
    val cleverTap: HashMap<String, Any> = hashMapOf<String, Any>()
) {
    /**
     * Koin resolves this lazily on first access, which happens inside init, so UserPreferences
     * must be registered with Koin before any event is constructed.
     */
    val userProfile: UserPreferences by KoinJavaComponent.inject(UserPreferences::class.java)

    init {
        // Bundle puts replace existing keys, so any caller-supplied value under one of these names
        // is overwritten by the shared value.
        bundle.putString("origin", "android_app")
        // Falls back to the literal "NA" when no Firebase user is signed in.
        bundle.putString("user_id", FirebaseAuth.getInstance().currentUser?.uid ?: "NA")
        bundle.putBoolean("is_anonymous", userProfile.isAnonymous)
        bundle.putString("event_time", TimeUtils.instance.getCurrentTimestamp())
        bundle.putInt("platform", 0)
        bundle.putString("app_version_name", "4.7.3G")
        bundle.putInt("app_version_code", 4050073)
        bundle.putString("build_type", "release")
        bundle.putString("flavour", "prodGoogle")
        bundle.putString("market_env", "google-prod")
        // The a_id key is added only when userDbId is nonzero. A user with id 0 sends no a_id at
        // all, rather than "0".
        if (userProfile.userDbId != 0) bundle.putString("a_id", userProfile.userDbId.toString())

        properties.put("origin", "android_app")
        properties.put("user_id", FirebaseAuth.getInstance().currentUser?.uid ?: "NA")
        properties.put("is_anonymous", userProfile.isAnonymous)
        properties.put("event_time", TimeUtils.instance.getCurrentTimestamp())
        properties.put("platform", 0)
        properties.put("app_version_name", "4.7.3G")
        properties.put("app_version_code", 4050073)
        properties.put("build_type", "release")
        properties.put("flavour", "prodGoogle")
        properties.put("market_env", "google-prod")
        if (userProfile.userDbId != 0) properties.put("a_id", userProfile.userDbId.toString())

        cleverTap.put("origin", "android_app")
        cleverTap.put("user_id", FirebaseAuth.getInstance().currentUser?.uid ?: "NA")
        cleverTap.put("is_anonymous", userProfile.isAnonymous)
        cleverTap.put("event_time", TimeUtils.instance.getCurrentTimestamp())
        cleverTap.put("platform", 0)
        cleverTap.put("app_version_name", "4.7.3G")
        cleverTap.put("app_version_code", 4050073)
        cleverTap.put("build_type", "release")
        cleverTap.put("flavour", "prodGoogle")
        cleverTap.put("market_env", "google-prod")
        if (userProfile.userDbId != 0) cleverTap.put("a_id", userProfile.userDbId.toString())
    }
}

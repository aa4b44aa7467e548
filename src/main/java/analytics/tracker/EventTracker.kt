/*
 * Fans analytics out to Firebase Analytics, MoEngage and CleverTap, taking each SDK's payload from
 * an already-stamped AnalyticsEvent. trackEvent reaches all three plus RemoteDebugger, while
 * trackLocalEvent reaches only MoEngage and RemoteDebugger. setUserIds and setLanguage mirror the
 * same user attributes into every SDK, with CleverTap receiving a fresh profile map each time. A
 * nested helper reports load failures to MoEngage alone and needs no EventTracker instance.
 */
package analytics.tracker

import analytics.events.LanguagePreferenceEvent
import app.navigation.RemoteDebugger
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.Properties
import org.koin.java.KoinJavaComponent

class EventTracker(private val fLytics: FirebaseAnalytics, private val mLytics: MoEHelper, private val cleverLytics: CleverTapAPI) {
    fun trackEvent(event: AnalyticsEvent) {
        fLytics.logEvent(event.name, event.bundle)
        mLytics.trackEvent(event.name, event.properties)
        cleverLytics.pushEvent(event.name, event.cleverTap)
        RemoteDebugger.logEvent(event)
    }

    fun trackLocalEvent(event: AnalyticsEvent) {
        mLytics.trackEvent(event.name, event.properties)
        RemoteDebugger.logEvent(event)
    }

    fun setUserIds(aId: String, fId: String) {
        mLytics.setUserAttribute("a_id", aId)
        mLytics.setUserAttribute("user_id", fId)
        fLytics.setUserProperty("a_id", aId)
        fLytics.setUserProperty("user_id", fId)
        // CleverTap takes profile updates as a map. MSG-push is set to true only here, alongside
        // the ids, not when the language changes.
        hashMapOf<String, Any>().apply {
            put("a_id", aId)
            put("user_id", fId)
            put("MSG-push", true)
            cleverLytics.pushProfile(this)
        }
    }

    fun setLanguage(pref: String) {
        mLytics.setUserAttribute("lang_preference", pref)
        fLytics.setUserProperty("lang_preference", pref)
        hashMapOf<String, Any>().apply {
            put("lang_preference", pref)
            cleverLytics.pushProfile(this)
        }
        // The language change reaches the debugger as an event with an empty first argument. No
        // SDK receives it as an event, only as a user attribute.
        RemoteDebugger.logEvent(LanguagePreferenceEvent.build("", pref))
    }

    companion object {
        /** The MoEngage side alone, for screens that report a failed load. */
        @JvmField
        val moEngage = MoEngageErrors()
    }

    /** Sends a failed load's message to MoEngage as an "error" event. */
    class MoEngageErrors {
        fun track(message: String?) {
            // Looks up MoEHelper through Koin on every call, so Koin must already be started. A
            // null message is passed to addAttribute unchanged.
            KoinJavaComponent.get<MoEHelper>(MoEHelper::class.java)
                .trackEvent("error", Properties().addAttribute("message", message))
        }
    }
}

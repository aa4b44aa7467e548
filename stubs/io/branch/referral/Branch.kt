// Stand-in for the Branch deep-linking SDK (not served here): one instance per process holding the
// user identity; a session opened with one of the app's share links (share/<type>/<slug>[/<extra slug>])
// is answered as the service answers for a clicked link, any other session has no referring link.
package io.branch.referral

import android.app.Activity
import android.content.Context
import android.net.Uri
import org.json.JSONObject

class Branch private constructor() {
    var identity: String? = null
        private set

    fun setIdentity(userIdentity: String) {
        identity = userIdentity
    }

    fun logout() {
        identity = null
    }

    /** The referring parameters of the session's link. */
    fun interface BranchReferralInitListener {
        fun onInitFinished(referringParams: JSONObject?, error: BranchError?)
    }

    class InitSessionBuilder internal constructor(private val activity: Activity) {
        private var callback: BranchReferralInitListener? = null
        private var data: Uri? = null

        fun withCallback(callback: BranchReferralInitListener) = apply { this.callback = callback }

        fun withData(data: Uri?) = apply { this.data = data }

        fun init() {
            getAutoInstance(activity)
            callback?.onInitFinished(referringParams(data), null)
        }

        /** A share link refers with its type, slug and extra slug (the episode's show), read from the link itself. */
        private fun referringParams(link: Uri?): JSONObject {
            val parts = link?.pathSegments.orEmpty()
            if (parts.size < 3 || parts[0] != "share") return JSONObject().put("+clicked_branch_link", false)
            return JSONObject().put("+clicked_branch_link", true).put("\$og_type", parts[1]).put("content_slug", parts[2])
                .putOpt("extra_slug", parts.getOrNull(3))
        }
    }

    companion object {
        private var instance: Branch? = null

        @JvmStatic
        fun getAutoInstance(context: Context): Branch = instance ?: Branch().also { instance = it }

        @JvmStatic
        fun getInstance(): Branch? = instance

        @JvmStatic
        fun sessionBuilder(activity: Activity) = InitSessionBuilder(activity)
    }
}

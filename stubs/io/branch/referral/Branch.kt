// Stand-in for the Branch deep-linking SDK (not served here): one instance per process holding the
// user identity; without the Branch service there is never a referring link.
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

    /** The referring parameters of the session's link: without the Branch service no link ever refers. */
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
            callback?.onInitFinished(JSONObject().put("+clicked_branch_link", false), null)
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

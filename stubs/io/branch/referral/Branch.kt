// Stand-in for the Branch deep-linking SDK (not served here): one instance per process holding the
// user identity; without the Branch service there is never a referring link.
package io.branch.referral

import android.content.Context

class Branch private constructor() {
    var identity: String? = null
        private set

    fun setIdentity(userIdentity: String) {
        identity = userIdentity
    }

    fun logout() {
        identity = null
    }

    companion object {
        private var instance: Branch? = null

        @JvmStatic
        fun getAutoInstance(context: Context): Branch = instance ?: Branch().also { instance = it }

        @JvmStatic
        fun getInstance(): Branch? = instance
    }
}

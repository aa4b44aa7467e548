// Stand-in for the MoEngage Firebase module's LocalRepository (not served here): the push token
// kept in the SDK's preferences, and the SDK switch from its config.
package com.moengage.firebase.repository

import android.content.Context
import com.moengage.core.SdkConfig
import com.moengage.core.model.FeatureStatus

class LocalRepository(context: Context, private val config: SdkConfig) {
    private val prefs = context.getSharedPreferences("moe_firebase", Context.MODE_PRIVATE)

    fun getFeatureStatus() = FeatureStatus(config.isSdkEnabled)
    fun getPushToken(): String? = prefs.getString("push_token", null)
    fun savePushToken(token: String) = prefs.edit().putString("push_token", token).apply()
}
